package com.dorvinia.subfm.Sub.template13.views;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.audioengine.AudioPlayer;

/**
 * Sets the play bar's progress to the player's position over its duration.
 */
final class ProgressPollTask implements Runnable {

	final Tem13PlayProgressView owner;

	ProgressPollTask(Tem13PlayProgressView tem13PlayProgressView) {
		owner = tem13PlayProgressView;
	}

	@Override
	public final void run() {
		AudioPlayer player = AppComponents.getPlayer();
		int duration = player.getDuration();
		owner.setPlayProgress(duration > 0 ? (float) player.getPosition() / duration : 0);
	}

}
