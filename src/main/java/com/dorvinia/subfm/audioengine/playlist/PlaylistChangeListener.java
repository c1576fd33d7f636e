package com.dorvinia.subfm.audioengine.playlist;

import com.dorvinia.subfm.model.Program;

/**
 * Hears the playlist's current program change.
 */
public interface PlaylistChangeListener {

	void onProgramChanged(boolean random, long radioId, Program program);

	void onProgramUpdated(boolean random, Program program);

}
