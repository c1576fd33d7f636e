/*
 * Vertical layout that pairs a navigation tab group with a pager of Tem13BaseFragment pages.
 * Callers add fragments with addTab and then call initPager, which copies them into visibleTabs.
 * initPager then builds a PagerFragmentAdapter with the hosting BaseActivity's fragment manager
 * and a TabPageListener. Tab taps go through TabNavListener. setTabIndex moves the selected tab
 * and the pager page together, and isAtTop asks the fragment at the current index. Tabs added
 * after initPager are not in the copy given to the adapter.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.R;
import com.dorvinia.subfm.Sub.fragments.PagerFragmentAdapter;
import com.dorvinia.subfm.Sub.template13.fragments.Tem13BaseFragment;
import com.dorvinia.subfm.Sub.views.NAVGroupLayout;
import com.dorvinia.subfm.Sub.views.NavItemListener;
import com.dorvinia.subfm.Sub.views.ScrollableViewPager;
import com.dorvinia.subfm.activities.BaseActivity;
import com.dorvinia.subfm.views.TopAwareView;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerView extends LinearLayout implements TopAwareView {

///---------------------------------------------------------------------------------------------------
/// FIELDS ----------------------------------------------------------------------------------
///---------------------------------------------------------------------------------------------------

	private List<Tem13BaseFragment> tabs = new ArrayList<Tem13BaseFragment>();
	private List<Tem13BaseFragment> visibleTabs;

	OnTabClickListener tabClickListener;
	/**
	 * Starts at 1, so the second tab counts as current until setTabIndex is called. isAtTop then
	 * needs at least two tabs to have been added.
	 */
	private int tabIndex = 1;
	
	private NAVGroupLayout navGroup;
	private ScrollableViewPager pager;
	
	private NavItemListener pageChangeListener = new TabNavListener(this);

//---------------------------------------------------------------------------------------------------
// CONSTRUCTERS ----------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------

	public TabPagerView(Context context) {
		super(context, null);
		setOrientation(LinearLayout.VERTICAL);
		inflate(context, R.layout.sub_tem_tab_pager, this);
		setBackgroundResource(R.color.white);

		navGroup = (NAVGroupLayout) findViewById(R.id.nav_group);
		pager = (ScrollableViewPager) findViewById(R.id.pager);
		// Keeps up to two pages on each side of the current one alive, so with four tabs and the
		// second selected, all four stay created.
		pager.setOffscreenPageLimit(2);
		pager.setCanScroll(false);

		navGroup.setTitles(getResources().getStringArray(R.array.sub_tem_nav_titles_13), pageChangeListener);
	}

///---------------------------------------------------------------------------------------------------
/// IMPLEMENT INTERFACE OR EXTEND CLASS -----------------------------------------------------
///---------------------------------------------------------------------------------------------------
	public final void initPager() {
		visibleTabs = new ArrayList<Tem13BaseFragment>();
		for (Tem13BaseFragment tb : tabs) {
			visibleTabs.add(tb);
		}

		// The context must be a BaseActivity, or this cast throws.
		PagerFragmentAdapter adapter = new PagerFragmentAdapter(((BaseActivity) getContext()).getFragmentManagerCompat(), pager, visibleTabs);
		adapter.pageListener = new TabPageListener(this);
	}

	public final void addTab(Tem13BaseFragment tb) {
		tabs.add(tb);
	}

	@Override
	public final boolean isAtTop() {
		return tabs.get(tabIndex).isAtTop();
	}
	
	public final int getCurTagIndex() {
		return tabIndex;
	}

	public final void setOnTabClickListener(OnTabClickListener listener) {
		tabClickListener = listener;
	}

	public final void setRadioId(long radioId) {
		AppComponents.getStorage().radioStorage.getRadio(radioId);
	}

	public final void setTabIndex(int tabIndex) {
		// Indexes outside 0 to 3 are ignored and change nothing. The range is fixed at four,
		// whatever number of tabs was added.
		if (tabIndex >= 0 && tabIndex < 4) {
			this.tabIndex = tabIndex;
			navGroup.setPosition(tabIndex);
			pager.setCurrentItem(tabIndex);
		}
	}
	
}
