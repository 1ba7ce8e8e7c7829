/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its crash handler.
 */
package com.testin.agent.a;

import android.content.Context;
import android.util.Log;

/**
 * Logs crashes and errors of the agent; a crash then goes on to the handler that was set before.
 */
public class d {

	public static Thread.UncaughtExceptionHandler a(Context context) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		return new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				a(e);
				if (previous != null) {
					previous.uncaughtException(t, e);
				}
			}
		};
	}

	public static void a(Throwable e) {
		Log.e("TestinAgent", "", e);
	}
}
