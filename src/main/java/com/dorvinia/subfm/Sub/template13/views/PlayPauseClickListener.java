/*
 * Toggles the shared AudioPlayer from the play bar, reading its state fresh on each tap.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.view.View;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.audioengine.AudioPlayer;
import com.dorvinia.subfm.audioengine.playlist.PlaylistManager;

/**
 * Pauses the player while it plays (states 0, 2 and 3), else plays the playlist's current program.
 */
final class PlayPauseClickListener implements View.OnClickListener {

	final Tem13PlayProgressView owner;

	PlayPauseClickListener(Tem13PlayProgressView tem13PlayProgressView) {
		owner = tem13PlayProgressView;
	}

	@Override
	public final void onClick(View v) {
		AudioPlayer player = AppComponents.getPlayer();
		int state = player.getState();
		// From stopped (1) or paused (4), play either resumes the same paused program or starts
		// the current one. From preparing (2), pause stops it instead of pausing.
		if (state == 0 || state == 2 || state == 3) {
			player.pause();
		} else {
			player.play(PlaylistManager.getInstance().getCurrentProgram());
		}
	}

}
