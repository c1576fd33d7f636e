package com.dorvinia.subfm.Sub.template13.views;

/**
 * The one-slot progress that the download service fills for the button.
 */
final class DownloadProgress {

	final long[] ids = new long[1];
	final int[] currentSizes = new int[1];
	final int[] totalSizes = new int[1];
	final float[] speeds = new float[1];
	final boolean[] running = new boolean[1];

}
