package com.dorvinia.image.loader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.dorvinia.image.loader.core.listener.ImageFetchListener;

import java.io.InputStream;
import java.net.URL;

/**
 * One load: its first run reads and decodes the image, then posts itself to the main thread, where
 * it sets the image and tells the listener.
 */
final class FetchTask implements Runnable {

	private final String url;
	private final ImageView imageView;
	private final ImageFetchListener listener;
	private final Handler handler;
	private boolean read;
	private Bitmap bitmap;

	FetchTask(String url, ImageView imageView, ImageFetchListener listener, Handler handler) {
		this.url = url;
		this.imageView = imageView;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (!read) {
			read = true;
			try (InputStream in = new URL(url).openStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				bitmap = null;
			}
			handler.post(this);
		} else if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (listener != null) {
				listener.onComplete(bitmap);
			}
		} else if (listener != null) {
			listener.onFailed();
		}
	}

}
