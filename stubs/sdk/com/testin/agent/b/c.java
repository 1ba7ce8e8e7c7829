/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its store of data that
 * could not be sent.
 */
package com.testin.agent.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps an unsent registration on the device for a later send.
 */
public class c {

	private final SharedPreferences sp;

	public c(Context context) {
		sp = context.getSharedPreferences("testin_agent_unsent", Context.MODE_PRIVATE);
	}

	public void a(String data) {
		sp.edit().putString("register", data).apply();
	}
}
