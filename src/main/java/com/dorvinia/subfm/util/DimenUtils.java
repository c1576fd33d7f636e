/*
 * Reads the display metrics for the screen width and for dip-to-pixel conversion.
 */
package com.dorvinia.subfm.util;

import android.content.Context;

/**
 * Screen and unit helpers.
 */
public final class DimenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds: 3 dip at density 1.5 is 4.5, giving 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
