/*
 * Click handler for a grid cell. It reads the title and index that bind stored on its
 * RadioItemView and starts SubTem13RadioGroupActivity with an intent built from them, using the
 * context the cell was created with. If the cell is tapped before bind has run, the title passed
 * on is null and the index is 0.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.view.View;

import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioGroupActivity;

final class RadioItemClickListener implements View.OnClickListener {

//--------------------------------------------------------------------------------------------
// CONSTRUCTERS --------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------
	
	final RadioItemView owner;
	
	RadioItemClickListener(RadioItemView radioItemView) {
		owner = radioItemView;
	}

//--------------------------------------------------------------------------------------------
// IMPLEMENT INTERFACE OR EXTEND CLASS ---------------------------------------------------------
//--------------------------------------------------------------------------------------------
	
	@Override
	public final void onClick(View v) {
		owner.context.startActivity(SubTem13RadioGroupActivity.newIntent(owner.context, owner.radioTitle, owner.radioIndex));
	}
	
}
