/*
 * Keeps the downloads table, one row per program, and binds the download service. The two lookups
 * both go through find, which reads at most one row matching a single where clause and maps its
 * five columns onto a Download; save inserts the row or replaces the one with the same program_id.
 * bindService asks Android to create and bind the service with this object as the connection.
 * onServiceConnected puts the service in DownloadServiceHolder and calls refresh, and
 * onServiceDisconnected clears the holder, so a caller can check the holder for null to choose
 * between binding and refreshing.
 */
package com.dorvinia.subfm.storage;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.model.Download;
import com.dorvinia.subfm.service.download.DownloadService;
import com.dorvinia.subfm.service.download.IDownloadService;
import com.dorvinia.subfm.util.DownloadServiceHolder;

/**
 * The downloads table, and the binding of the download service: once connected, the service is
 * held in DownloadServiceHolder and refreshed, so that a waiting download starts.
 */
public final class DownloadManager implements ServiceConnection {

	private final Context context;
	private final SQLiteOpenHelper helper;

	DownloadManager(Context context, SQLiteOpenHelper helper) {
		this.context = context;
		this.helper = helper;
	}

	public Download getDownload(long programId) {
		return find("program_id = ?", programId);
	}

	/**
	 * A saved download in state 1 (waiting), or null.
	 */
	public Download getWaitingDownload() {
		// The 1 is bound as a string argument; comparing it with the INTEGER state column turns it
		// back into a number, so rows saved with state 1 match. With several waiting rows, the
		// limit of one returns one of them in no set order.
		return find("state = ?", 1);
	}

	/**
	 * The limit "1" reads only the first match, and the column order here fixes the indexes read
	 * below.
	 */
	private Download find(String where, long value) {
		Cursor cursor = helper.getReadableDatabase().query("downloads", new String[] {"program_id", "state", "downloaded_size", "total_size", "url"},
				where, new String[] {String.valueOf(value)}, null, null, null, "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			Download download = new Download();
			download.programId = cursor.getLong(0);
			download.state = cursor.getInt(1);
			download.downloadedSize = cursor.getInt(2);
			download.totalSize = cursor.getInt(3);
			download.url = cursor.getString(4);
			return download;
		} finally {
			// Closed in finally, on both the not-found and the found path.
			cursor.close();
		}
	}

	public void save(Download download) {
		ContentValues values = new ContentValues();
		values.put("program_id", download.programId);
		values.put("state", download.state);
		values.put("downloaded_size", download.downloadedSize);
		values.put("total_size", download.totalSize);
		values.put("url", download.url);
		// CONFLICT_REPLACE on the program_id key turns a second save for the same program into a
		// replacement, so each program keeps a single row.
		helper.getWritableDatabase().insertWithOnConflict("downloads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void bindService() {
		context.bindService(new Intent(context, DownloadService.class), this, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The cast relies on the binder being the object DownloadService hands back from onBind,
		// used in this same process.
		IDownloadService service = (IDownloadService) binder;
		// Set before refresh, so later download taps see a service and refresh it instead of
		// binding again.
		DownloadServiceHolder.setService(service);
		try {
			service.refresh();
		} catch (RemoteException e) {
			// A failed refresh is only logged, and the service stays in the holder.
			LogUtil.error(e);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// With the holder empty, the next download tap binds again instead of calling the lost
		// service.
		DownloadServiceHolder.setService(null);
	}

}
