/*
 * put and get choose the typed SharedPreferences accessor from the runtime class of the value or
 * the default. A key must therefore always be read with a default of the type it was written with,
 * because a mismatch makes SharedPreferences throw ClassCastException.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all in one SharedPreferences file. The type of the value (or of the
 * default passed to get) picks the kind of preference: String, Integer, Boolean, Float or Long.
 */
public class SPUtils {

	/** The one preferences file of the app. */
	private static final String FILE_NAME = "share_data";

	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
		if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			// Any other type goes through toString and is stored as a String, so a Double 1.5 is
			// kept as "1.5".
			editor.putLong(key, (Long) object);
		} else {
			// a null String removes the key, so the next get gives the caller's default again
			editor.putString(key, object == null ? null : object.toString());
		}
		// apply writes to disk in the background and returns at once, but the next get already
		// sees the new value in memory.
		editor.apply();
	}

	/** Returns the stored value, or defaultObject when the key was never written. */
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		// Any other default, null included, reads a String preference; a default that is not a
		// String fails on this cast.
		return sp.getString(key, (String) defaultObject);
	}
}
