package com.dorvinia.subfm.framework.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every interval, in milliseconds, between start and stop; the
 * first run comes at once or after one interval.
 */
public final class PollingTimer implements Runnable {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable task;
	private final boolean runAtOnce;
	private long interval;

	public PollingTimer(Runnable task, boolean runAtOnce) {
		this.task = task;
		this.runAtOnce = runAtOnce;
	}

	public void start(long interval) {
		stop();
		this.interval = interval;
		handler.postDelayed(this, runAtOnce ? 0 : interval);
	}

	public void stop() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		task.run();
		handler.postDelayed(this, interval);
	}

}
