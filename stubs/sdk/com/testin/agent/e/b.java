/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its native crash watch.
 */
package com.testin.agent.e;

import android.content.Context;

/**
 * Native crashes: this stand-in has no native part, so none are watched.
 */
public class b {

	public static void a(Context context) {
		f.b("No native crash watch in this build.");
	}
}
