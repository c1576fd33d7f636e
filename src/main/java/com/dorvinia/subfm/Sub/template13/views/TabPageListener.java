package com.dorvinia.subfm.Sub.template13.views;

import android.support.v4.view.ViewPager;

/**
 * Keeps TabPagerView's tab index and strip in step with the pager's page.
 */
final class TabPageListener extends ViewPager.SimpleOnPageChangeListener {

	final TabPagerView owner;

	TabPageListener(TabPagerView tabPagerView) {
		owner = tabPagerView;
	}

	@Override
	public final void onPageSelected(int position) {
		owner.setTabIndex(position);
	}

}
