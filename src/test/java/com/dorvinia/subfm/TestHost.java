/*
 * Sets up what the tests need from outside the app: rows in the radios and programs tables, a
 * bound download service, and a started radio info activity. launch registers a DownloadService
 * binder with the shadow application, so any bindService during the activity's start connects to
 * it. It then builds the activity with a radio_id extra and drains the main looper. idle and await
 * run queued main-looper work; await polls because downloads and image loads finish on other
 * threads.
 */
package com.dorvinia.subfm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioInfoActivity;
import com.dorvinia.subfm.service.download.DownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The host's part: rows that the server sync would store, the service that Android would bind, and
 * the launcher's start.
 */
public final class TestHost {

	public static void putRadio(long id, String name, long time, int count, String cover) {
		AppComponents.getStorage().getWritableDatabase().execSQL("INSERT INTO radios VALUES (?, ?, ?, ?, ?)", new Object[] {id, name, time, count, cover});
	}

	public static void putProgram(long id, long radioId, String name, long createTime) {
		// The url column is left NULL; values go in table order: id, radio_id, name, url,
		// create_time.
		AppComponents.getStorage().getWritableDatabase().execSQL("INSERT INTO programs VALUES (?, ?, ?, NULL, ?)", new Object[] {id, radioId, name, createTime});
	}

	public static SubTem13RadioInfoActivity launch(long radioId) {
		Application app = RuntimeEnvironment.getApplication();
		// Each launch sets up a fresh service and registers its binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
				Robolectric.setupService(DownloadService.class).onBind(null));
		Intent intent = new Intent(app, SubTem13RadioInfoActivity.class).putExtra("radio_id", radioId);
		SubTem13RadioInfoActivity activity = Robolectric.buildActivity(SubTem13RadioInfoActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	/**
	 * The launcher's part: 0 header, 1 cover, 2 tab pager, 3 download button, 4 play bar.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T part(SubTem13RadioInfoActivity activity, int index) {
		// The content view's first child is the launcher's root, and part indexes that root's
		// children directly.
		return (T) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until the condition holds, for five seconds at most.
	 */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of a 10 ms sleep and a looper drain, about five seconds; the assert
		// below fails the test if the condition never held.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

}
