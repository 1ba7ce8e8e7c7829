/*
 * Thin wrappers over android.util.Log that check the build flag on every call. Callers still build
 * their message strings even when nothing is written.
 */
package com.velvotix.app.business.utils;

import android.util.Log;

import com.velvotix.app.business.BuildConfig;

/**
 * Log output of the app: it writes to android.util.Log only when BuildConfig.LOG_DEBUG is set,
 * and stays quiet otherwise.
 */
public class LogUtil {

	public static void d(String tag, String msg) {
		if (BuildConfig.LOG_DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (BuildConfig.LOG_DEBUG) {
			Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (BuildConfig.LOG_DEBUG) {
			Log.e(tag, msg);
		}
	}

	/**
	 * Passing the throwable logs its stack trace as well.
	 */
	public static void e(String tag, String msg, Throwable tr) {
		if (BuildConfig.LOG_DEBUG) {
			Log.e(tag, msg, tr);
		}
	}
}
