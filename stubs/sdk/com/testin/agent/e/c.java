/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): network state and
 * server addresses. The address is a reserved name that no server answers.
 */
package com.testin.agent.e;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, and the report server's URLs.
 */
public class c {

	private static final String HOST = "https://agent.invalid";

	public static boolean a(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String a(String path) {
		return HOST + path;
	}

	/** The configuration URL. */
	public static String a() {
		return a("/cpi/config");
	}
}
