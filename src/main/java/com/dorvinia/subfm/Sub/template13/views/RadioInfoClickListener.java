/*
 * Click handler for the cover view's action text. It casts the owning view's context to
 * SubTem13RadioInfoActivity and calls showRadioInfo. Because of the cast, the RadioCoverView must
 * be created with that activity as its context. Any other context type makes the click throw
 * ClassCastException before the null check runs.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.view.View;

import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioInfoActivity;

final class RadioInfoClickListener implements View.OnClickListener {
	
//--------------------------------------------------------------------------------------------
// CONSTRUCTERS --------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------

	final RadioCoverView owner;
	
	RadioInfoClickListener(RadioCoverView radioCoverView) {
		owner = radioCoverView;
	}
	
//--------------------------------------------------------------------------------------------
// IMPLEMENT INTERFACE OR EXTEND CLASS ---------------------------------------------------------
//--------------------------------------------------------------------------------------------
	
	@Override
	public final void onClick(View v) {
		SubTem13RadioInfoActivity activity = (SubTem13RadioInfoActivity) owner.getContext();
		if(activity != null) {
			activity.showRadioInfo();
		}
	}
	
}
