package com.dorvinia.subfm.util.file;

import com.dorvinia.subfm.AppComponents;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public final class StoragePaths {

	/**
	 * The download folder, made when missing, with a trailing separator.
	 */
	public static String getDownloadDir() {
		File dir = new File(AppComponents.getContext().getFilesDir(), "download");
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

}
