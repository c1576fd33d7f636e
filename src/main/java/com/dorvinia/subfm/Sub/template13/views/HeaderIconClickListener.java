package com.dorvinia.subfm.Sub.template13.views;

import android.view.View;

/**
 * Reports a tap on the header icon to the header's ChangeIndexListener.
 */
final class HeaderIconClickListener implements View.OnClickListener {

	final SubNavHeaderView owner;

	HeaderIconClickListener(SubNavHeaderView subNavHeaderView) {
		owner = subNavHeaderView;
	}

	@Override
	public final void onClick(View v) {
		if (owner.changeIndexListener != null) {
			owner.changeIndexListener.onIconClick();
		}
	}

}
