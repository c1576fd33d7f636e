package com.dorvinia.subfm.Sub.template13.views;

import com.dorvinia.subfm.Sub.views.NavItemListener;

/**
 * Reports a tap on a header tab to the header's ChangeIndexListener.
 */
final class HeaderNavListener implements NavItemListener {

	final SubNavHeaderView owner;

	HeaderNavListener(SubNavHeaderView subNavHeaderView) {
		owner = subNavHeaderView;
	}

	@Override
	public final void onNavItemClick(int index) {
		if (owner.changeIndexListener != null) {
			owner.changeIndexListener.onIndexChanged(index);
		}
	}

}
