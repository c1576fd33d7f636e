package com.dorvinia.subfm.model;

import java.util.List;

/**
 * A radio: its name, total time in seconds, program count, program ids (latest first) and cover.
 */
public final class RadioInfo {

	public String name;
	public long time;
	public int count;
	public List<Long> programIds;
	public Images images;

	/**
	 * The radio's images.
	 */
	public static final class Images {
		public Image cover;
	}

	/**
	 * One image's address.
	 */
	public static final class Image {
		public String url;
	}

}
