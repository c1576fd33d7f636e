package com.dorvinia.subfm.model;

/**
 * A program that can be played and downloaded: its id, name, radio and audio URL.
 */
public final class Program {

	public long id;
	public String name;
	public long radioId;
	public String url;

}
