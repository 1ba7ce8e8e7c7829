/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): the request bodies.
 */
package com.testin.agent.e;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The registration and configuration requests, as JSON.
 */
public class a {

	/** The registration: app package and device. */
	public static String a(Context context) {
		JSONObject body = new JSONObject();
		try {
			body.put("pkg", context.getPackageName());
			body.put("model", Build.MODEL);
			body.put("os", Build.VERSION.SDK_INT);
		} catch (JSONException e) {
			f.a(e.toString());
		}
		return body.toString();
	}

	/** The configuration request: app package. */
	public static String b(Context context) {
		JSONObject body = new JSONObject();
		try {
			body.put("pkg", context.getPackageName());
		} catch (JSONException e) {
			f.a(e.toString());
		}
		return body.toString();
	}
}
