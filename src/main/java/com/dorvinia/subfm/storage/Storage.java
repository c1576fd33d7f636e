/*
 * Opens the app's SQLite database at version 1 and creates its three tables the first time it is
 * opened. It passes itself as the helper to the radio, program and download stores, so all three
 * read and write through this one helper.
 */
package com.dorvinia.subfm.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: the radio, program and download tables.
 */
public final class Storage extends SQLiteOpenHelper {

	public final RadioStorage radioStorage = new RadioStorage(this);
	public final ProgramStorage programStorage = new ProgramStorage(this);
	public final DownloadManager downloadManager;

	public Storage(Context context) {
		super(context, "subfm.db", null, 1);
		downloadManager = new DownloadManager(context, this);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE radios (id INTEGER PRIMARY KEY, name TEXT, time INTEGER, count INTEGER, cover TEXT)");
		db.execSQL("CREATE TABLE programs (id INTEGER PRIMARY KEY, radio_id INTEGER, name TEXT, url TEXT, create_time INTEGER)");
		// The program_id key is what lets DownloadManager.save replace an existing row and keep
		// one row per program.
		db.execSQL("CREATE TABLE downloads (program_id INTEGER PRIMARY KEY, state INTEGER, downloaded_size INTEGER, total_size INTEGER, url TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
