/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its log.
 */
package com.testin.agent.e;

import android.util.Log;

/**
 * Writes the agent's messages to the Android log.
 */
public class f {

	private static final String TAG = "TestinAgent";

	public static void a(String msg) {
		Log.i(TAG, msg);
	}

	public static void b(String msg) {
		Log.d(TAG, msg);
	}
}
