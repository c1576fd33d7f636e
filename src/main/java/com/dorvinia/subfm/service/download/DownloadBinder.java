package com.dorvinia.subfm.service.download;

import android.os.Binder;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.model.Download;
import com.dorvinia.subfm.util.file.StoragePaths;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

/**
 * The download service's binder. One transfer runs at a time on its own thread: it saves the
 * download as running (2), copies its URL into the download folder, on from the bytes already done,
 * writes the reached size to the .prop file, and on the last byte marks the download complete (8),
 * saves it and starts the next waiting one. A transfer stops at its next read once it is no
 * longer the current thread.
 */
final class DownloadBinder extends Binder implements IDownloadService, Runnable {

	private volatile Thread thread;
	private volatile Download current;
	private volatile float speed;
	private String propPath;

	@Override
	public synchronized void start(Download download, String propPath) {
		current = download;
		this.propPath = propPath;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void pause(Download download) {
		setPaused(download.programId, true);
		Download running = current;
		if (running != null && running.programId == download.programId) {
			download.downloadedSize = running.downloadedSize;
			download.totalSize = running.totalSize;
		}
	}

	@Override
	public synchronized void setPaused(long programId, boolean paused) {
		if (paused && current != null && current.programId == programId) {
			thread = null;
		}
	}

	@Override
	public void queryProgress(long[] ids, int[] currentSizes, int[] totalSizes, float[] speeds, boolean[] running) {
		Download download = current;
		if (download != null) {
			ids[0] = download.programId;
			currentSizes[0] = download.downloadedSize;
			totalSizes[0] = download.totalSize;
			speeds[0] = speed;
			running[0] = thread != null;
		}
	}

	@Override
	public synchronized void refresh() {
		Download download = AppComponents.getStorage().downloadManager.getWaitingDownload();
		if (thread == null && download != null) {
			start(download, StoragePaths.getDownloadDir() + download.programId + ".prop");
		}
	}

	@Override
	public void run() {
		Thread self = Thread.currentThread();
		Download download = current;
		String prop = propPath;
		long begin = System.currentTimeMillis();
		int n = 0;
		URLConnection connection;
		try (InputStream in = (connection = new URL(download.url).openConnection()).getInputStream();
				RandomAccessFile out = new RandomAccessFile(StoragePaths.getDownloadDir() + download.programId, "rw")) {
			download.totalSize = connection.getContentLength();
			synchronized (this) {
				if (thread == self) {
					download.state = 2;
					AppComponents.getStorage().downloadManager.save(download);
				}
			}
			byte[] buffer = new byte[8192];
			int skip = download.downloadedSize;
			while (skip > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, skip))) > 0) {
				skip -= n;
			}
			out.seek(download.downloadedSize);
			int done = 0;
			while ((n = in.read(buffer)) > 0 && thread == self) {
				out.write(buffer, 0, n);
				download.downloadedSize += n;
				done += n;
				speed = done * 1000f / Math.max(1, System.currentTimeMillis() - begin);
				FileWriter writer = new FileWriter(prop);
				writer.write(String.valueOf(download.downloadedSize));
				writer.close();
			}
			if (n < 0) {
				download.state = 8;
				AppComponents.getStorage().downloadManager.save(download);
			}
		} catch (IOException e) {
			LogUtil.error(e);
		}
		synchronized (this) {
			if (thread == self) {
				thread = null;
			}
		}
		if (n < 0) {
			refresh();
		}
	}

}
