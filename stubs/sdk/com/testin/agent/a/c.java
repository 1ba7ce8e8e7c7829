/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its watch on the app's
 * screens, used to report when the app goes to the background.
 */
package com.testin.agent.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Screen lifecycle callbacks; with no reachable server there is nothing to report.
 */
public class c implements Application.ActivityLifecycleCallbacks {

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
