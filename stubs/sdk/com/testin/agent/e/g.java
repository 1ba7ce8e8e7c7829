/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): device checks.
 */
package com.testin.agent.e;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Permission check and device id.
 */
public class g {

	public static boolean a(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static String b(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
