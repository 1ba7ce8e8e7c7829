/*
 * Each method forwards straight to the Android call it wraps. Only the bundle overload has any
 * logic: it skips putExtras when no bundle is given.
 */
package com.velvotix.app.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Screen helpers: opens an activity (with an optional bundle of extras), shows a short toast and
 * closes an activity. The caller decides itself whether to finish after starting another screen.
 */
public class UIHelper {

	public static void startActivity(Activity activity, Class<?> cls) {
		startActivity(activity, cls, null);
	}

	/** The bundle's entries become the extras of the started activity's intent. */
	public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(activity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The new screen opens on top of this activity, which stays open until finish is called.
		activity.startActivity(intent);
	}

	public static void ToastMessage(Context context, String msg) {
		// LENGTH_SHORT shows the text for about two seconds. The call needs a thread with a
		// Looper, normally the main thread.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void finish(Activity activity) {
		activity.finish();
	}
}
