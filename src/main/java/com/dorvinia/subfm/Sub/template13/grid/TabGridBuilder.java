/*
 * Builds titled sections of a three-column grid inside a LinearLayout supplied by the caller.
 * buildSections cuts one flat item list into consecutive slices whose sizes come from the counts
 * strings, using sumCounts for the running totals. It hands each slice and its title to buildRow,
 * which inflates a row layout and fills it with horizontal lines of up to three square item views.
 * gridSpacing is a static shared by every call and is set from 12dp on the first buildSections
 * call.
 */
package com.dorvinia.subfm.Sub.template13.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvinia.subfm.R;
import com.dorvinia.subfm.Sub.template13.views.RadioItemView;
import com.dorvinia.subfm.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public final class TabGridBuilder {

///---------------------------------------------------------------------------------------------------
/// FIELDS ----------------------------------------------------------------------------------
///---------------------------------------------------------------------------------------------------

	private static int gridSpacing = 0;

///---------------------------------------------------------------------------------------------------
/// OTHERS ----------------------------------------------------------------------------------
///---------------------------------------------------------------------------------------------------
	
	
	private static int sumCounts(int index, String counts[]) {
		// Sums counts[0] through counts[index], inclusive, and stops at the end of the array. For
		// example, {"3","6","2"} with index 1 gives 9. A non-integer entry makes Integer.parseInt
		// throw NumberFormatException.
		int sum = 0;
		for(int i = 0; i <= index; ++i) {
			if(i >= counts.length)
				break;
			sum += Integer.parseInt(counts[i]);
		}
		return sum;
	}
	
	
	/**
	 * Inflates one section and sets its title, then adds the items in lines of three. Every line,
	 * including a partly filled last line, is added with a bottom margin of half the spacing.
	 */
	private static View buildRow(Context context, List<GridItem> programs, String title) {
		LinearLayout rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tem13_tab_grid_row, null);
		TextView titleText = (TextView) rootLayout.findViewById(R.id.title);
		titleText.setText(title);
		
		LinearLayout item_line = new LinearLayout(context);
		item_line.setOrientation(LinearLayout.HORIZONTAL);
		
		// Each cell is a square of (screen width minus three spacings) / 3 pixels. For example,
		// width 1080 with spacing 36 gives (1080 - 108) / 3 = 324. Integer division drops any
		// remainder.
		int itemSize = (DimenUtils.getScreenWidth(context) - gridSpacing * 3) / 3;
		
		for(int i = 0; i < programs.size(); ++i) {
			RadioItemView itemView = new RadioItemView(context);
			itemView.bind(programs.get(i).title, i);
			itemView.setCover(programs.get(i).cover);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
			// Cells in columns 1 and 2 get a left margin of half the spacing. Column 0 sits flush
			// with the row edge.
			if(i % 3 > 0) {//如果不为第一个元素
				params.setMargins(gridSpacing/2, 0, 0, 0);
			}
			item_line.addView(itemView, params);
			
			// A line closes after every third item or at the last item. With 7 items, lines close
			// at i = 2, 5 and 6, giving lines of 3, 3 and 1. An empty list adds no lines, so the
			// section shows only its title.
			if((i+1) % 3 == 0 || i == programs.size()-1) {//最后一个或者3的倍数
				if(i < programs.size() - 1) {//不是最后一个
					LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lineParams.setMargins(0, 0, 0, gridSpacing/2);
					
					rootLayout.addView(item_line, lineParams);
					
					item_line = new LinearLayout(context);
					item_line.setOrientation(LinearLayout.HORIZONTAL);
				} else {
					LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lineParams.setMargins(0, 0, 0, gridSpacing/2);
					
					rootLayout.addView(item_line, lineParams);
				}
			}
		}
		
		return rootLayout;
	}
	
	
	public static void buildSections(Context context, LinearLayout rootLayout, List<GridItem> programsData, String[] categoryTitles, String[] counts) {
		// If the two arrays differ in length, the call does nothing and adds no views.
		if(categoryTitles.length != counts.length)
			return;
		
		if(gridSpacing == 0) {
			gridSpacing = DimenUtils.dipToPx(context, 12.0f);
		}
		
		for (int i = 0; i < categoryTitles.length; ++i) {
			List<GridItem> programsToAdd = new ArrayList<GridItem>();
			// Section 0 takes items from 0 up to counts[0]. Section i takes items from the total
			// up to i-1 to the total up to i. For example, counts {"3","6","2"} give index ranges
			// 0-2, 3-8 and 9-10. Slices stop early when the data runs out, so a later section can
			// be short or empty but still gets a titled row.
			if(i == 0) {
				int count = sumCounts(0, counts);
				for (int j = 0; j < count; ++j) {
					if(j >= programsData.size())
						break;
					programsToAdd.add(programsData.get(j));
				}
			} else {
				int firstIndex = sumCounts(i-1, counts);
				int count = sumCounts(i, counts);
				for (int j = firstIndex; j < count; ++j) {
					if(j >= programsData.size())
						break;
					programsToAdd.add(programsData.get(j));
				}
			}
			rootLayout.addView(buildRow(context, programsToAdd, categoryTitles[i]));
		}
	}

}
