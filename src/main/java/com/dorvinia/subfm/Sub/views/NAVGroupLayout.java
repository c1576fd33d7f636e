/*
 * Builds one centred, equal-width TextView per title, each using this layout as its click handler.
 * A tap finds the title's child index, marks that title and passes the index to the listener.
 * setPosition marks a title from code without telling the listener.
 */
package com.dorvinia.subfm.Sub.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tappable titles. A tap marks the title and tells the listener its index.
 */
public class NAVGroupLayout extends LinearLayout implements View.OnClickListener {

	private int titleColor = Color.BLACK;
	private NavItemListener listener;

	public NAVGroupLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitles(String[] titles, NavItemListener listener) {
		this.listener = listener;
		// The old titles are removed first, so a second call replaces the row instead of adding to
		// it.
		removeAllViews();
		for (String title : titles) {
			TextView titleText = new TextView(getContext());
			titleText.setText(title);
			titleText.setTextColor(titleColor);
			titleText.setGravity(Gravity.CENTER);
			titleText.setPadding(0, 24, 0, 24);
			titleText.setOnClickListener(this);
			// Width 0 with weight 1 splits the row evenly; for example, three titles get a third
			// each.
			addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setTitleColor(int color) {
		// The color is stored before repainting, so titles built by a later setTitles get it too.
		titleColor = color;
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(color);
		}
	}

	/**
	 * Marks the title at the position: selected and fully opaque, the others faded.
	 */
	public void setPosition(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
			getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
		}
	}

	@Override
	public void onClick(View v) {
		// The index is the child's position, which matches the title's place in the setTitles
		// array.
		int index = indexOfChild(v);
		setPosition(index);
		if (listener != null) {
			listener.onNavItemClick(index);
		}
	}

}
