package com.dorvinia.subfm.util;

/**
 * String helpers.
 */
public final class StringUtils {

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/**
	 * Milliseconds as mm:ss, or h:mm:ss from an hour on; 90000 gives 01:30.
	 */
	public static String formatTime(long ms) {
		long s = ms / 1000;
		if (s >= 3600) {
			return String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
		}
		return String.format("%02d:%02d", s / 60, s % 60);
	}

}
