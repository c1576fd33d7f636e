package com.dorvinia.subfm.util;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur, across then down; pixels past the edges repeat the edge.
 */
public final class BlurImage {

	private final Bitmap bitmap;

	public BlurImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * A blurred copy of the same size, or null for a missing or recycled bitmap.
	 */
	public Bitmap blur(int radius) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		pixels = pass(pass(pixels, w, h, radius, 1, w), w, h, radius, w, h);
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Averages each pixel with its neighbours step apart in the line of the given length.
	 */
	private static int[] pass(int[] src, int w, int h, int radius, int step, int length) {
		int[] out = new int[src.length];
		for (int i = 0; i < src.length; i++) {
			int pos = step == 1 ? i % w : i / w;
			int a = 0, r = 0, g = 0, b = 0;
			for (int k = -radius; k <= radius; k++) {
				int c = src[i + (Math.min(length - 1, Math.max(0, pos + k)) - pos) * step];
				a += c >>> 24;
				r += c >> 16 & 255;
				g += c >> 8 & 255;
				b += c & 255;
			}
			int n = 2 * radius + 1;
			out[i] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
		}
		return out;
	}

}
