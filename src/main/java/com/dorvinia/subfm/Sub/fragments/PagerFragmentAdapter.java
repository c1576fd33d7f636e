/*
 * Feeds a fixed list of fragments to a ViewPager and relays the pager's page events. The
 * constructor installs itself as both the adapter and the page listener, so callers only have to
 * build it. Each event is passed to pageListener, which may be set or swapped at any time and is
 * skipped while null.
 */
package com.dorvinia.subfm.Sub.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Serves the fragments to a ViewPager: it sets itself as the pager's adapter and forwards the page
 * changes to pageListener.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

	public ViewPager.OnPageChangeListener pageListener;

	/**
	 * The caller's list is kept by reference, so the page count and pages follow it, and a change
	 * to it needs notifyDataSetChanged.
	 */
	private final List<? extends Fragment> fragments;

	public PagerFragmentAdapter(FragmentManager fragmentManager, ViewPager pager, List<? extends Fragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
		pager.setAdapter(this);
		// setOnPageChangeListener replaces any single listener the pager had before, so one set
		// earlier stops hearing pages.
		pager.setOnPageChangeListener(this);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (pageListener != null) {
			pageListener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageListener != null) {
			pageListener.onPageScrollStateChanged(state);
		}
	}

}
