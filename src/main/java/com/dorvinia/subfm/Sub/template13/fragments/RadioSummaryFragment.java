/*
 * Shows a summary of one radio. onCreate reads the radio id from the fragment arguments, and
 * onCreateContentView then inflates the layout, looks the radio up in shared storage and fills in
 * three fields: a title taken from its first listed program, its name, and a formatted duration.
 * The id has to be read before the view is built. If the lookup returns null, the three text views
 * keep whatever the layout gives them.
 */
package com.dorvinia.subfm.Sub.template13.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.R;
import com.dorvinia.subfm.model.RadioInfo;
import com.dorvinia.subfm.model.ProgramInfo;
import com.dorvinia.subfm.util.StringUtils;

public final class RadioSummaryFragment extends Tem13BaseFragment {
	
//--------------------------------------------------------------------------------------------
// FIELDS --------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------	
	
	private long radioId;
	
	private TextView titleText;
	private TextView nameText;
	private TextView durationText;
	
//--------------------------------------------------------------------------------------------
// IMPLEMENT INTERFACE OR EXTEND CLASS ---------------------------------------------------------
//--------------------------------------------------------------------------------------------

	@Override
	public final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
		// The layout is inflated with no parent, so the layout_ attributes on its root are not
		// applied at this point.
		View rootView = inflater.inflate(R.layout.radio_summary, null);
		titleText = (TextView) rootView.findViewById(R.id.title);
		nameText = (TextView) rootView.findViewById(R.id.name);
		durationText = (TextView) rootView.findViewById(R.id.duration);
		
		RadioInfo radioInfo = AppComponents.getStorage().radioStorage.getRadio(radioId);
		if(radioInfo != null) {
			if(radioInfo.programIds != null && radioInfo.programIds.size() > 0) {
				// Only the first entry of programIds supplies the title. A null or empty list, or
				// a program missing from storage, leaves the title untouched.
				ProgramInfo lastProgram = AppComponents.getStorage().programStorage.getProgramInfo(radioInfo.programIds.get(0));
				if(lastProgram != null) {
					titleText.setText(lastProgram.title);
				}
			}
			nameText.setText(radioInfo.name);
			// The stored time is multiplied by 1000 before formatting, so a time of 90 is passed
			// as 90000.
			durationText.setText(StringUtils.formatTime(radioInfo.time * 1000));
		}
		
		return rootView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(mArguments != null) {
			// A missing key gives 0. Null arguments leave radioId at its default of 0, so the
			// storage lookup is then made with id 0.
			radioId = mArguments.getLong("radio_id", 0);
		}
	}
	
}
