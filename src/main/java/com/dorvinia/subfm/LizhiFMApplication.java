package com.dorvinia.subfm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The application: a handler on the main looper and the app's components.
 */
public class LizhiFMApplication extends Application {

	public static Handler handler;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler(Looper.getMainLooper());
		AppComponents.init(this);
	}

}
