/*
 * Looks up a program's name by id and returns it as a ProgramInfo in which title is the only field
 * set.
 */
package com.dorvinia.subfm.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvinia.subfm.model.ProgramInfo;

/**
 * Reads programs.
 */
public final class ProgramStorage {

	private final SQLiteOpenHelper helper;

	ProgramStorage(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	/**
	 * The program, or null when it is unknown.
	 */
	public ProgramInfo getProgramInfo(Long id) {
		// A null id is sent as the text "null", which never equals an integer id, so the method
		// returns null.
		Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT name FROM programs WHERE id = ?", new String[] {String.valueOf(id)});
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			ProgramInfo program = new ProgramInfo();
			program.title = cursor.getString(0);
			return program;
		} finally {
			cursor.close();
		}
	}

}
