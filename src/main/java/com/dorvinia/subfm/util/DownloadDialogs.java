package com.dorvinia.subfm.util;

import android.app.AlertDialog;

import com.dorvinia.subfm.R;
import com.dorvinia.subfm.activities.BaseActivity;
import com.dorvinia.subfm.model.Program;

/**
 * Dialogs of the downloads.
 */
public final class DownloadDialogs {

	/**
	 * Asks whether to download the program; OK saves the download and has the service start it.
	 * Without a program there is nothing to ask.
	 */
	public static void showDownloadDialog(BaseActivity activity, Program program) {
		if (program == null) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage(activity.getString(R.string.download_program, program.name))
				.setPositiveButton(android.R.string.ok, new DownloadOkListener(program))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

}
