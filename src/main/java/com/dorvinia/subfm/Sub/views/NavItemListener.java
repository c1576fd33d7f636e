package com.dorvinia.subfm.Sub.views;

/**
 * Hears a tap on a title of NAVGroupLayout.
 */
public interface NavItemListener {

	void onNavItemClick(int index);

}
