/*
 * Gates the pager's touch handling on one flag. While the flag is false, the pager neither
 * intercepts nor handles touches, so they stay with its children, and setCurrentItem still changes
 * pages.
 */
package com.dorvinia.subfm.Sub.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that setCanScroll(false) keeps from being swiped.
 */
public class ScrollableViewPager extends ViewPager {

	private boolean canScroll = true;

	public ScrollableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The short-circuit keeps super from seeing the event at all, so no drag can start.
		return canScroll && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return canScroll && super.onTouchEvent(event);
	}

}
