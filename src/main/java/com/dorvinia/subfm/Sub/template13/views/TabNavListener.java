package com.dorvinia.subfm.Sub.template13.views;

import com.dorvinia.subfm.Sub.views.NavItemListener;

/**
 * Turns a tap on TabPagerView's strip into a page change and tells its tab click listener.
 */
final class TabNavListener implements NavItemListener {

	final TabPagerView owner;

	TabNavListener(TabPagerView tabPagerView) {
		owner = tabPagerView;
	}

	@Override
	public final void onNavItemClick(int index) {
		owner.setTabIndex(index);
		if (owner.tabClickListener != null) {
			owner.tabClickListener.onTabClick(index);
		}
	}

}
