/*
 * Checks the play bar (part 4) of a screen launched with radio 0 while the playlist holds program
 * 9 of radio 4. ShadowMediaPlayer is told that the program url has 100000 ms of media, so the
 * player prepares without a network. play moves the main looper's clock forward, so the bar's
 * polling updates progress. The second test switches states through onStateChanged and checks that
 * progress freezes and then catches up.
 */
package com.dorvinia.subfm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioInfoActivity;
import com.dorvinia.subfm.Sub.template13.views.Tem13PlayProgressView;
import com.dorvinia.subfm.audioengine.playlist.PlaylistManager;
import com.dorvinia.subfm.model.Program;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	private SubTem13RadioInfoActivity activity;
	private Tem13PlayProgressView bar;
	private ProgressBar progress;
	private ImageView button;

	@Before
	public void start() throws Exception {
		TestHost.putRadio(4, "Rock", 0, 1, new File("src/main/res/drawable/grid_cover_b.png").toURI().toString());
		Program program = new Program();
		program.id = 9;
		program.name = "Live set";
		program.radioId = 4;
		program.url = "http://127.0.0.1/live.mp3";
		// MediaInfo(100000, 0): 100 s of duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(program.url), new ShadowMediaPlayer.MediaInfo(100000, 0));
		PlaylistManager.getInstance().setProgram(4, program);
		activity = TestHost.launch(0);
		bar = TestHost.part(activity, 4);
		progress = bar.findViewById(R.id.progress_bar);
		button = bar.findViewById(R.id.play_pause);
	}

	private int icon() {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	private static void play(int seconds) {
		// idleFor advances the paused looper's clock and runs everything scheduled within that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void barShowsProgramPlaysPausesAndOpensRadio() throws Exception {
		assertEquals("Live set", ((TextView) bar.findViewById(R.id.program_name)).getText());
		ImageView cover = bar.findViewById(R.id.radio_cover);
		// The cover comes from a png in the app's resources, loaded off the main thread, so the
		// test polls until a 96-pixel-wide bitmap shows.
		TestHost.await(() -> cover.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 96);
		assertEquals(R.drawable.btn_play_bar_play, icon());
		button.performClick();
		TestHost.idle();
		// After the first tap the player reports state 0, and the icon switches to stop.
		assertEquals(0, AppComponents.getPlayer().getState());
		assertEquals(R.drawable.btn_play_bar_stop, icon());
		play(10);
		// Ten seconds of looper time moves progress to 10.
		assertEquals(10, progress.getProgress());
		button.performClick();
		TestHost.idle();
		assertEquals(R.drawable.btn_play_bar_play, icon());
		bar.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SubTem13RadioInfoActivity.class.getName(), intent.getComponent().getClassName());
		// Tapping the bar opens the radio screen for the program's radio, 4.
		assertEquals(4, intent.getLongExtra("radio_id", 0));
		Program[] heard = new Program[1];
		bar.setProgramChangeListener(program -> heard[0] = program);
		Program next = new Program();
		PlaylistManager.getInstance().setProgram(4, next);
		// Setting a new program in the playlist reaches the listener that was just registered.
		assertEquals(next, heard[0]);
	}

	@Test
	public void stoppedPausedAndUnregisteredStopPollingAndResumedRestartsIt() {
		button.performClick();
		play(10);
		int at = 10;
		// States 1 and 4 each freeze progress, and state 3 resumes it. The player keeps running
		// meanwhile, so progress jumps by 20: 10 to 30 after state 1, then 30 to 50 after state 4.
		for (int result : new int[] {1, 4}) {
			bar.onStateChanged("test", result, 0, true);
			play(10);
			assertEquals(at, progress.getProgress());
			bar.onStateChanged("test", 3, 0, true);
			play(10);
			at += 20;
			assertEquals(at, progress.getProgress());
		}
		bar.unregisterListeners();
		play(10);
		// After unregistering, 10 more seconds leave progress at 50.
		assertEquals(at, progress.getProgress());
	}

}
