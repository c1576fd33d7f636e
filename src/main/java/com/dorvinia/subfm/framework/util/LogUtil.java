/*
 * Static wrappers over android.util.Log that fix the tag. error logs the throwable's string form
 * together with its stack trace.
 */
package com.dorvinia.subfm.framework.util;

import android.util.Log;

/**
 * Logs through android.util.Log under the app's tag.
 */
public final class LogUtil {

	private static final String TAG = "subfm";

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void error(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}

}
