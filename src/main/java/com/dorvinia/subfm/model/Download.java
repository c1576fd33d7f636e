package com.dorvinia.subfm.model;

/**
 * One program's download. States: 1 waiting, 2 running, 4 paused, 8 complete.
 */
public final class Download {

	public long programId;
	public int state;
	public int downloadedSize;
	public int totalSize;
	public String url;

}
