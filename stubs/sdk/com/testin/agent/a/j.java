/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its report task.
 */
package com.testin.agent.a;

import android.content.Context;

/**
 * The task that sends kept reports; the server is not reachable, so it sends nothing.
 */
public class j {

	public static j a(Context context) {
		return new j();
	}

	public void a() {
		com.testin.agent.e.f.b("Report task: server not reachable, nothing sent.");
	}
}
