/*
 * Reports whether the device has an active network that is connected or connecting.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断手机是否有网络连接
 */
public class NetworkUtil {
	/**
	 * 判断网络是否可用
	 * @param context
	 * @return
	 */
	public static boolean isNetWorkActive(Context context){
		ConnectivityManager conn=
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net=conn.getActiveNetworkInfo();
		// A network that is still connecting counts as available; no active network gives false.
		if(net!=null && net.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

}
