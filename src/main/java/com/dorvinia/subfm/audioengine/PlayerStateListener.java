package com.dorvinia.subfm.audioengine;

import com.dorvinia.subfm.model.PlayingProgramData;

/**
 * Hears the player. Results of onStateChanged: 0 started, 1 stopped, 2 preparing, 3 resumed,
 * 4 paused.
 */
public interface PlayerStateListener {

	void onPlayingDataChanged(PlayingProgramData playingProgramData, boolean playing);

	void onPlayerEvent(String method, int type);

	void onStateChanged(String method, int result, long flag, boolean seekable);

	void onBufferingUpdate(String method, int percent);

}
