package com.dorvinia.subfm.Sub.template13.views;

/**
 * Shows the player as stopped: the play icon, with the progress polling off.
 */
final class StoppedStateRunnable implements Runnable {

	final Tem13PlayProgressView owner;

	StoppedStateRunnable(Tem13PlayProgressView tem13PlayProgressView) {
		owner = tem13PlayProgressView;
	}

	@Override
	public final void run() {
		owner.setBtnPlayOrPauseState(false);
		owner.setBtnFwdRwdSeekBarEnabled(false);
	}

}
