package com.dorvinia.subfm.Sub.template13.views;

/**
 * Shows the player as resumed: the stop icon, with the progress polling on.
 */
final class ResumedStateRunnable implements Runnable {

	final Tem13PlayProgressView owner;

	ResumedStateRunnable(Tem13PlayProgressView tem13PlayProgressView) {
		owner = tem13PlayProgressView;
	}

	@Override
	public final void run() {
		owner.setBtnPlayOrPauseState(true);
		owner.setBtnFwdRwdSeekBarEnabled(true);
	}

}
