/*
 * Stand-in for the Testin crash-report SDK (not served by any registry): its settings.
 */
package com.testin.agent;

import android.Manifest;
import android.content.Context;

/**
 * What crash reporting watches and how it reports, made with Builder.
 */
public class TestinAgentConfig {

	/** The permissions reporting needs; setup stops if one is not granted. */
	public static String[] permissions = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};

	final Context context;
	private String userInfo;
	private boolean debugModel;
	private boolean errorActivity;
	private boolean collectNDKCrash;
	private boolean openCrash;
	private boolean openEx;
	private boolean reportOnlyWifi;
	private boolean reportOnBack;

	private TestinAgentConfig(Context context) {
		this.context = context;
	}

	public boolean isOpenCrash() {
		return openCrash;
	}

	public boolean isCollectNDKCrash() {
		return collectNDKCrash;
	}

	/** No option of this build turns QAMaster sessions on. */
	public boolean isOpenQAMaster() {
		return false;
	}

	/** No app key is configured in this build. */
	public String getAppKey() {
		return null;
	}

	public boolean enableCloseOption() {
		return false;
	}

	public static class Builder {

		private final TestinAgentConfig config;

		public Builder(Context context) {
			config = new TestinAgentConfig(context);
		}

		public Builder withUserInfo(String userInfo) {
			config.userInfo = userInfo;
			return this;
		}

		public Builder withDebugModel(boolean debugModel) {
			config.debugModel = debugModel;
			return this;
		}

		public Builder withErrorActivity(boolean errorActivity) {
			config.errorActivity = errorActivity;
			return this;
		}

		public Builder withCollectNDKCrash(boolean collectNDKCrash) {
			config.collectNDKCrash = collectNDKCrash;
			return this;
		}

		public Builder withOpenCrash(boolean openCrash) {
			config.openCrash = openCrash;
			return this;
		}

		public Builder withOpenEx(boolean openEx) {
			config.openEx = openEx;
			return this;
		}

		public Builder withReportOnlyWifi(boolean reportOnlyWifi) {
			config.reportOnlyWifi = reportOnlyWifi;
			return this;
		}

		public Builder withReportOnBack(boolean reportOnBack) {
			config.reportOnBack = reportOnBack;
			return this;
		}

		public TestinAgentConfig build() {
			return config;
		}
	}
}
