/*
 * Static holder for the app context, storage and audio player that the rest of the app reads.
 * LizhiFMApplication.onCreate fills it through init, and until then every getter returns null.
 */
package com.dorvinia.subfm;

import android.content.Context;

import com.dorvinia.subfm.audioengine.AudioPlayer;
import com.dorvinia.subfm.storage.Storage;

/**
 * The app's shared components, set up by the application.
 */
public final class AppComponents {

	private static Context context;
	private static Storage storage;
	private static AudioPlayer player;

	/**
	 * Each call builds a new Storage and AudioPlayer.
	 */
	static void init(Context appContext) {
		context = appContext;
		storage = new Storage(appContext);
		player = new AudioPlayer();
	}

	public static Context getContext() {
		return context;
	}

	public static Storage getStorage() {
		return storage;
	}

	public static AudioPlayer getPlayer() {
		return player;
	}

}
