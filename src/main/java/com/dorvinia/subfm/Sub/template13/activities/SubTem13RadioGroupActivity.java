/*
 * Screen whose whole content is one TextView showing the title passed in through newIntent.
 */
package com.dorvinia.subfm.Sub.template13.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvinia.subfm.activities.BaseActivity;

/**
 * The radio group screen that a grid tile opens; it shows the tile's title.
 */
public final class SubTem13RadioGroupActivity extends BaseActivity {

	/**
	 * Builds the launch intent. The index is stored as an extra, but onCreate reads only the
	 * title.
	 */
	public static Intent newIntent(Context context, String title, int index) {
		return new Intent(context, SubTem13RadioGroupActivity.class).putExtra("title", title).putExtra("index", index);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView titleText = new TextView(this);
		// A missing title extra gives null here.
		titleText.setText(getIntent().getStringExtra("title"));
		setContentView(titleText);
	}

}
