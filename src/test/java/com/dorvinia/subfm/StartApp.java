package com.dorvinia.subfm;

import android.widget.TextView;

import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioInfoActivity;
import com.dorvinia.subfm.audioengine.playlist.PlaylistManager;
import com.dorvinia.subfm.model.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: a radio with two programs in the tables, the latest in the
 * playlist, then the launcher with that radio_id; prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		TestHost.putRadio(1, "Jazz FM", 5400, 2, null);
		TestHost.putProgram(11, 1, "Morning jazz", 100);
		TestHost.putProgram(12, 1, "Evening jazz", 200);
		Program program = new Program();
		program.id = 12;
		program.name = "Evening jazz";
		program.radioId = 1;
		PlaylistManager.getInstance().setProgram(1, program);
		SubTem13RadioInfoActivity activity = TestHost.launch(1);
		System.out.println("summary: " + text(activity, R.id.title) + " | " + text(activity, R.id.name) + " | " + text(activity, R.id.duration));
		System.out.println("cover title: " + text(activity, R.id.cover_title));
		System.out.println("play bar: " + text(activity, R.id.program_name));
	}

	private static String text(SubTem13RadioInfoActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

}
