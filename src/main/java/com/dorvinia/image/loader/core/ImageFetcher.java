package com.dorvinia.image.loader.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dorvinia.image.loader.core.listener.ImageFetchListener;

/**
 * Loads images from http and file URLs off the main thread and sets them into ImageViews on it.
 */
public final class ImageFetcher {

	private static final ImageFetcher instance = new ImageFetcher();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static ImageFetcher getInstance() {
		return instance;
	}

	public void display(String url, ImageView imageView) {
		display(url, imageView, null);
	}

	public void display(String url, ImageView imageView, ImageFetchListener listener) {
		if (listener != null) {
			listener.onStart();
		}
		new Thread(new FetchTask(url, imageView, listener, handler)).start();
	}

}
