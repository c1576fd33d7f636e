package com.dorvinia.subfm.service.download;

import android.os.RemoteException;

import com.dorvinia.subfm.model.Download;

/**
 * The calls of the download service; each may throw RemoteException, as a call to another process
 * does.
 */
public interface IDownloadService {

	/**
	 * Fills slot 0 with the current transfer: program id, bytes done, total, bytes a second and
	 * whether it runs.
	 */
	void queryProgress(long[] ids, int[] currentSizes, int[] totalSizes, float[] speeds, boolean[] running) throws RemoteException;

	void pause(Download download) throws RemoteException;

	void start(Download download, String propPath) throws RemoteException;

	void setPaused(long programId, boolean paused) throws RemoteException;

	/**
	 * Starts a saved waiting download when no transfer runs.
	 */
	void refresh() throws RemoteException;

}
