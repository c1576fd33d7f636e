package com.dorvinia.subfm.activities;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Base of the app's screens, with the support fragment manager.
 */
public class BaseActivity extends FragmentActivity {

	public FragmentManager getFragmentManagerCompat() {
		return getSupportFragmentManager();
	}

}
