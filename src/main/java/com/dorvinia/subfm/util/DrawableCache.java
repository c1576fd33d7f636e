/*
 * A single process-wide cache maps each resource id to the first drawable loaded for it, so later
 * calls get that same object.
 */
package com.dorvinia.subfm.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one drawable per resource id.
 */
public final class DrawableCache {

	private static final DrawableCache instance = new DrawableCache();

	private final Map<Integer, Drawable> drawables = new HashMap<Integer, Drawable>();

	public static DrawableCache getInstance() {
		return instance;
	}

	public Drawable getDrawable(int id, Context context) {
		Drawable drawable = drawables.get(id);
		if (drawable == null) {
			// Each later call for this id returns this instance, whatever context it passes.
			drawable = context.getResources().getDrawable(id);
			drawables.put(id, drawable);
		}
		return drawable;
	}

}
