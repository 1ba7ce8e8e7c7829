/*
 * Stand-in for the QAMaster SDK of Testin (not served by any registry): a test session service
 * that is not reachable from here.
 */
package com.qamaster.android;

import android.content.Context;
import android.util.Log;

/**
 * Test sessions; the service is not reachable, so a session is only logged.
 */
public class QAMaster {

	public static void startNewSession(Context context, String appKey, String userId, boolean closeOption) {
		Log.i("QAMaster", "Session not started: service not reachable.");
	}
}
