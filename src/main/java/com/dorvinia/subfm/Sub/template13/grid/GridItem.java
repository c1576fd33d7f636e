package com.dorvinia.subfm.Sub.template13.grid;

/**
 * One grid tile: its title and the name of its cover drawable.
 */
public final class GridItem {

	public final String title;
	public final String cover;

	public GridItem(String title, String cover) {
		this.title = title;
		this.cover = cover;
	}

}
