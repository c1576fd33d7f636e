/*
 * Builds the grid tab in code. It pairs each title with the cover at the same index and lets
 * TabGridBuilder lay the tiles out in titled sections. The result is wrapped in a ScrollView,
 * which becomes the content view that isAtTop checks.
 */
package com.dorvinia.subfm.Sub.template13.fragments;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorvinia.subfm.R;
import com.dorvinia.subfm.Sub.template13.grid.GridItem;
import com.dorvinia.subfm.Sub.template13.grid.TabGridBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid tab: titled sections of radio tiles, built from the string-arrays.
 */
public final class Tem13GridFragment extends Tem13BaseFragment {

	@Override
	public final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
		Resources res = getResources();
		String[] titles = res.getStringArray(R.array.sub_tem13_grid_titles);
		String[] covers = res.getStringArray(R.array.sub_tem13_grid_covers);
		List<GridItem> items = new ArrayList<GridItem>();
		// The loop runs over titles, so covers needs at least as many entries or the index runs
		// past its end. Any extra covers are ignored.
		for (int i = 0; i < titles.length; i++) {
			items.add(new GridItem(titles[i], covers[i]));
		}
		LinearLayout rootLayout = new LinearLayout(getActivity());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		TabGridBuilder.buildSections(getActivity(), rootLayout, items, res.getStringArray(R.array.sub_tem13_section_titles),
				res.getStringArray(R.array.sub_tem13_section_counts));
		ScrollView scrollView = new ScrollView(getActivity());
		scrollView.addView(rootLayout);
		return scrollView;
	}

}
