/*
 * Singleton that fans out player state changes. AudioPlayer reports each change through
 * notifyStateChanged, which calls every registered listener in order on the caller's thread.
 */
package com.dorvinia.subfm.audioengine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the player's state changes to its listeners.
 */
public final class PlayerStateDispatcher {

	private static final PlayerStateDispatcher instance = new PlayerStateDispatcher();

	/**
	 * Copy-on-write lets a listener add or remove itself during a notification without breaking
	 * the loop, while that pass still walks the old list.
	 */
	private final List<PlayerStateListener> listeners = new CopyOnWriteArrayList<PlayerStateListener>();

	public static PlayerStateDispatcher getInstance() {
		return instance;
	}

	public void addListener(PlayerStateListener listener) {
		listeners.add(listener);
	}

	public void removeListener(PlayerStateListener listener) {
		listeners.remove(listener);
	}

	public void notifyStateChanged(String method, int result, long flag, boolean seekable) {
		for (PlayerStateListener listener : listeners) {
			listener.onStateChanged(method, result, flag, seekable);
		}
	}

}
