package com.dorvinia.subfm.service.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The download service; its binder runs the transfers.
 */
public class DownloadService extends Service {

	private final DownloadBinder binder = new DownloadBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

}
