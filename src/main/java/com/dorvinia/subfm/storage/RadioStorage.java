/*
 * Builds a RadioInfo from one radios row, then runs a second query for the ids of that radio's
 * programs, newest create_time first. Both queries bind the same id argument.
 */
package com.dorvinia.subfm.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvinia.subfm.model.RadioInfo;

import java.util.ArrayList;

/**
 * Reads radios, with their program ids, latest first.
 */
public final class RadioStorage {

	private final SQLiteOpenHelper helper;

	RadioStorage(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	/**
	 * The radio, or null when it is unknown.
	 */
	public RadioInfo getRadio(long id) {
		SQLiteDatabase db = helper.getReadableDatabase();
		String[] args = {String.valueOf(id)};
		Cursor cursor = db.rawQuery("SELECT name, time, count, cover FROM radios WHERE id = ?", args);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			RadioInfo radio = new RadioInfo();
			radio.name = cursor.getString(0);
			radio.time = cursor.getLong(1);
			radio.count = cursor.getInt(2);
			radio.images = new RadioInfo.Images();
			radio.images.cover = new RadioInfo.Image();
			radio.images.cover.url = cursor.getString(3);
			// Empty, not null, when the radio has no programs.
			radio.programIds = new ArrayList<Long>();
			// The first cursor is closed before the variable is reused, so the finally block
			// closes the second one; on the not-found path it closes the first.
			cursor.close();
			cursor = db.rawQuery("SELECT id FROM programs WHERE radio_id = ? ORDER BY create_time DESC", args);
			while (cursor.moveToNext()) {
				radio.programIds.add(cursor.getLong(0));
			}
			return radio;
		} finally {
			cursor.close();
		}
	}

}
