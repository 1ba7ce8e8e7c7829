/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): the server
 * configuration kept on the device.
 */
package com.testin.agent.e;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the values of the server configuration in the agent's preferences.
 */
public class d {

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("testin_agent", Context.MODE_PRIVATE);
	}

	/** Whether the server configuration is to be fetched: every start. */
	public static boolean f(Context context) {
		return true;
	}

	/** Whether the app is within its monthly user limit: no server has said otherwise. */
	public static boolean c(Context context) {
		return true;
	}

	public static void a(Context context, int version) {
		sp(context).edit().putInt("cv", version).apply();
	}

	public static void a(Context context, boolean upload) {
		sp(context).edit().putBoolean("up", upload).apply();
	}

	public static void c(Context context, int timeout) {
		sp(context).edit().putInt("to", timeout).apply();
	}

	public static void b(Context context, int count) {
		sp(context).edit().putInt("rc", count).apply();
	}

	public static void a(Context context, long time) {
		sp(context).edit().putLong("time", time).apply();
	}
}
