package com.dorvinia.subfm.Sub.template13.views;

/**
 * Hears SubNavHeaderView's tab and icon taps.
 */
public interface ChangeIndexListener {

	void onIndexChanged(int index);

	void onIconClick();

}
