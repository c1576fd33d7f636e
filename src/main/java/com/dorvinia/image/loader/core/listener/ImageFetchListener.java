/*
 * Callbacks for one image load: ImageFetcher calls onStart, and FetchTask calls onComplete or
 * onFailed.
 */
package com.dorvinia.image.loader.core.listener;

import android.graphics.Bitmap;

/**
 * Hears one image load.
 */
public interface ImageFetchListener {

	void onStart();

	void onComplete(Bitmap bitmap);

	void onFailed();

	void onCancelled();

}
