package com.dorvinia.subfm.Sub.template13.views;

/**
 * Hears a tap on a title of TabPagerView's strip.
 */
public interface OnTabClickListener {

	void onTabClick(int index);

}
