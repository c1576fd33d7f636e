/*
 * Singleton that holds the current radio id and program, which stay 0 and null until setProgram.
 * setProgram stores both, then tells each listener with random set to false.
 */
package com.dorvinia.subfm.audioengine.playlist;

import com.dorvinia.subfm.model.Program;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The playlist: the current radio and program. Setting them tells the listeners.
 */
public final class PlaylistManager {

	private static final PlaylistManager instance = new PlaylistManager();
	/**
	 * Static and copy-on-write, so a listener can remove itself while it is being notified.
	 */
	private static final List<PlaylistChangeListener> listeners = new CopyOnWriteArrayList<PlaylistChangeListener>();

	private long radioId;
	private Program currentProgram;

	public static PlaylistManager getInstance() {
		return instance;
	}

	public static void addListener(PlaylistChangeListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(PlaylistChangeListener listener) {
		listeners.remove(listener);
	}

	public long getRadioId() {
		return radioId;
	}

	public Program getCurrentProgram() {
		return currentProgram;
	}

	public void setProgram(long radioId, Program program) {
		this.radioId = radioId;
		// Both values are stored before the listeners run, so a getter called inside a callback
		// sees the new ones.
		currentProgram = program;
		for (PlaylistChangeListener listener : listeners) {
			listener.onProgramChanged(false, radioId, program);
		}
	}

}
