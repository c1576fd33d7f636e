package com.dorvinia.subfm.util;

import android.content.DialogInterface;
import android.os.RemoteException;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.model.Download;
import com.dorvinia.subfm.model.Program;
import com.dorvinia.subfm.service.download.IDownloadService;
import com.dorvinia.subfm.storage.DownloadManager;

/**
 * Saves a waiting download of the program and has the service start it, binding the service
 * first when it is not bound; the connection then refreshes it.
 */
final class DownloadOkListener implements DialogInterface.OnClickListener {

	final Program owner;

	DownloadOkListener(Program program) {
		owner = program;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Download download = new Download();
		download.programId = owner.id;
		download.state = 1;
		download.url = owner.url;
		DownloadManager manager = AppComponents.getStorage().downloadManager;
		manager.save(download);
		IDownloadService service = DownloadServiceHolder.getService();
		try {
			if (service == null) {
				manager.bindService();
			} else {
				service.refresh();
			}
		} catch (RemoteException e) {
			LogUtil.error(e);
		}
	}

}
