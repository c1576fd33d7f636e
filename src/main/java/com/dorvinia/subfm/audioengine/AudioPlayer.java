package com.dorvinia.subfm.audioengine;

import android.media.MediaPlayer;

import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.model.Program;

import java.io.IOException;

/**
 * Plays a program's audio with MediaPlayer; each state change goes through PlayerStateDispatcher.
 * States: 0 started, 1 stopped (also before anything plays), 2 preparing, 3 resumed, 4 paused.
 */
public final class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

	private MediaPlayer mediaPlayer;
	private Program program;
	private int state = 1;

	public int getState() {
		return state;
	}

	/**
	 * Resumes the paused program, or plays the given one from its start; without one, nothing
	 * plays.
	 */
	public void play(Program program) {
		if (program == null) {
			return;
		}
		if (state == 4 && program == this.program) {
			mediaPlayer.start();
			setState("play", 3);
			return;
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		this.program = program;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		try {
			mediaPlayer.setDataSource(program.url);
			mediaPlayer.prepareAsync();
			setState("play", 2);
		} catch (IOException e) {
			LogUtil.error(e);
			setState("play", 1);
		}
	}

	/**
	 * Pauses playback; a program still preparing is stopped instead.
	 */
	public void pause() {
		if (state == 2) {
			mediaPlayer.release();
			mediaPlayer = null;
			setState("pause", 1);
		} else {
			mediaPlayer.pause();
			setState("pause", 4);
		}
	}

	public int getPosition() {
		return isReady() ? mediaPlayer.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return isReady() ? mediaPlayer.getDuration() : 0;
	}

	private boolean isReady() {
		return mediaPlayer != null && state != 2;
	}

	private void setState(String method, int state) {
		this.state = state;
		PlayerStateDispatcher.getInstance().notifyStateChanged(method, state, 0, isReady());
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		setState("onPrepared", 0);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		setState("onCompletion", 1);
	}

}
