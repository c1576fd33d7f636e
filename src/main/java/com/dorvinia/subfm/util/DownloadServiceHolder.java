package com.dorvinia.subfm.util;

import com.dorvinia.subfm.service.download.IDownloadService;

/**
 * Holds the bound download service; null until it is connected.
 */
public final class DownloadServiceHolder {

	private static IDownloadService service;

	public static IDownloadService getService() {
		return service;
	}

	public static void setService(IDownloadService downloadService) {
		service = downloadService;
	}

}
