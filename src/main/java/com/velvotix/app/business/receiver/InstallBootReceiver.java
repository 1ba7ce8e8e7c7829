/*
 * Reacts to package-added broadcasts by logging the data string of the intent and whether a fixed
 * APK file exists on external storage; it does nothing else with either value.
 */
package com.velvotix.app.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvotix.app.business.utils.LogUtil;

import java.io.File;

public class InstallBootReceiver extends BroadcastReceiver {
	private static final String TAG = "InstallReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			File file = new File("/sdcard/download/download.apk");

			// getDataString gives the intent's data URI as text, so the logged value keeps its URI
			// scheme prefix.
			String packageName = intent.getDataString();
			System.out.println("安装了:" + packageName + "包名的程序");
			LogUtil.e("packageName","packageName == "+packageName);
			if (file.exists()) //判断文件是否存在
			{
				LogUtil.e("packageName","yes == "+packageName);

			} else {
				LogUtil.e("packageName","no == "+packageName);
			}
		}
	}
}
