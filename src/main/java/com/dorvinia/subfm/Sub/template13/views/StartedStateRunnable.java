package com.dorvinia.subfm.Sub.template13.views;

/**
 * Shows the player as started: the stop icon, with the progress polling on.
 */
final class StartedStateRunnable implements Runnable {

	final Tem13PlayProgressView owner;

	StartedStateRunnable(Tem13PlayProgressView tem13PlayProgressView) {
		owner = tem13PlayProgressView;
	}

	@Override
	public final void run() {
		owner.setBtnPlayOrPauseState(true);
		owner.setBtnFwdRwdSeekBarEnabled(true);
	}

}
