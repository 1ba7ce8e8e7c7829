/*
 * Sets up the agent on a background thread: init starts InitThread and, if the config enables it,
 * also starts a QAMaster session right away without waiting for that thread. The thread first
 * checks every permission in TestinAgentConfig.permissions. It may then refresh server settings
 * through updateConfig, and stops if com.testin.agent.e.d.c returns false. After that it calls
 * register, installs crash handlers as the config flags allow, starts a task and registers
 * lifecycle callbacks. Any exception ends the sequence and is logged.
 */
package com.testin.agent.a;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qamaster.android.QAMaster;
import com.testin.agent.TestinAgentConfig;

import org.json.JSONObject;

public class AgentInitializer {

	@SuppressLint("NewApi")
	private class InitThread extends Thread {

		private Context context;

		private InitThread(Context context) {
			this.context = context;
		}

		public void run() {

			try {

				// The first missing permission stops setup before any network call or handler is
				// installed.
				if (!checkPermissions(this.context)) {
					com.testin.agent.e.f.a("TestinAgent Init Failed.");
					return;
				}

				h.a().b();

				// update config
				if (com.testin.agent.e.d.f(this.context)) {
					AgentInitializer.this.updateConfig(this.context);
					com.testin.agent.e.f.b("Get server configuration finished.");
				}

				if (!com.testin.agent.e.d.c(context)) {
					com.testin.agent.e.f.a("Your MAU over limit.");
					return;
				}

				// regist
				AgentInitializer.this.register(this.context);
				com.testin.agent.e.f.b("Regist finished.");

				// monitor crash
				if (h.a.isOpenCrash()) {
					com.testin.agent.e.f.b("Monitor java code crash.");
					Thread.setDefaultUncaughtExceptionHandler(d.a(this.context));
				}
				// NDK
				if (h.a.isCollectNDKCrash()) {
					com.testin.agent.e.f.b("Monitor native code crash.");
					com.testin.agent.e.b.a(this.context);
				}

				// start task
				AgentInitializer.this.startTask(this.context);

				// registerActivityLifecycleCallbacks exists only from API 14, so older devices
				// skip it and log a warning.
				if (Build.VERSION.SDK_INT >= 14) {
					((Application) h.b)
							.registerActivityLifecycleCallbacks(new c());
				} else {
					com.testin.agent.e.f.a("API Level is less than 14. App on background don't report data function can not be used!!!");
				}

				/* successed */
				h.e_2 = true;
				com.testin.agent.e.f.a("TestinAgent Init Successed");

			} catch (Exception e) {
				com.testin.agent.e.f.a("TestinAgent Init Failed. " + e.toString());
				d.a(e);
			}

			super.run();
		}

	}

	private void startTask(Context context) {
		j task = j.a(context);
		task.a();
	}

	/**
	 * Checks that every permission listed in TestinAgentConfig is granted.
	 */
	private boolean checkPermissions(Context context) {
		// An empty permissions array passes the loop and returns true.
		int length = TestinAgentConfig.permissions.length;

		for (int i = 0; i < length; i++) {
			if (!com.testin.agent.e.g.a(context, TestinAgentConfig.permissions[i])) {
				com.testin.agent.e.f.a(TestinAgentConfig.permissions[i] + " is missing!!!");
				return false;
			}
		}

		return true;
	}

	public void init(Context context) {
		new InitThread(context).start();

		if (h.a.isOpenQAMaster()) {
			com.testin.agent.e.f.b("QAMaster start.");
			QAMaster.startNewSession(context, h.a.getAppKey(), com.testin.agent.e.g.b(context),
					h.a.enableCloseOption());
		}
	}

	public void register(Context context) {
		String pkg = com.testin.agent.e.a.a(context);

		com.testin.agent.b.c r = new com.testin.agent.b.c(context);
		// When offline, or when the request on the next branch returns false, the package payload
		// goes to r.a instead.
		if (!com.testin.agent.e.c.a(context)) {// isn't online
			r.a(pkg);
			return;
		}
		if (!k.b(com.testin.agent.e.c.a("/cpi/crash"), pkg,
				"register", 30000)) {
			r.a(pkg);
		}

	}

	public void updateConfig(Context context) {
		String request = com.testin.agent.e.a.b(context);

		try {

			if (!com.testin.agent.e.c.a(context)) {// isn't online
				return;
			}

			String response = k.a(com.testin.agent.e.c.a(), request, "config",
					30000);
			if (TextUtils.isEmpty(response)) {
				return;
			}

			JSONObject object = new JSONObject(response);
			// optInt gives 0 for a missing key, so a response without "en" counts as success.
			if (object.optInt("en") == 0) // 0 是正常
			{
				com.testin.agent.e.d.a(context, object.optInt("cv"));
				// A missing "up" reads as 0, which is not -1, so true is stored.
				com.testin.agent.e.d.a(context, object.optInt("up") != -1);
				// Seconds become milliseconds, e.g. "to": 30 stores 30000.
				com.testin.agent.e.d.c(context, object.optInt("to") * 1000);
				com.testin.agent.e.d.b(context, object.optInt("rc"));
				com.testin.agent.e.d.a(context, System.currentTimeMillis());
				com.testin.agent.e.f.a("Update configuration successed!");
			} else {
				com.testin.agent.e.f.a("Update configuration failed!");
			}

		} catch (Exception e) {
			d.a(e);
		}
	}

}
