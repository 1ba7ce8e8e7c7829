/*
 * Base for server access classes. Both request methods first check connectivity through
 * NetworkUtil and, when offline, report onFailure(0, 0, "") to the listener and return. Otherwise
 * they log the URL, and the POST method also logs each parameter.
 */
package com.velvotix.app.business.base;

import android.content.Context;

import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.NetworkUtil;
import com.velvotix.app.business.utils.StringUtil;

import java.util.Map;
import java.util.Set;

/**
 * OkHttp请求服务器 基类
 */
public class BaseServerOnOkHttp {

	private static final String TAG = BaseServerOnOkHttp.class.getSimpleName();

	protected Context context;

	public BaseServerOnOkHttp(Context context) {
		this.context = context;
	}

	/**
	 * 通过post提交请求访问服务器
	 * 
	 * @param url
	 * @param paramMap
	 */
	protected void sendPostRequest(String url, Map<String, String> paramMap, CallBackListener backListener) {

		if (!NetworkUtil.isNetWorkActive(context)) {
			LogUtil.e(TAG, "---------> 网络异常。。");
			// The listener is called directly, so callers must pass a non-null one.
			backListener.onFailure(0, 0, "");
			return;
		}

		LogUtil.e(TAG, "sendPostRequest -- 》 url -->" + url);

		// A null parameter map is allowed and only skips the parameter logging.
		if (paramMap != null) {
			Set<String> sets = paramMap.keySet();
			for (String key : sets) {
				LogUtil.e(TAG, " sendpostrequest --> key " + key + "      " + paramMap.get(key));
			}
		}
	}

	/**
	 * 使用get方式 url 整合后的url地址，包含参数
	 */
	protected void sendGetRequest(String url, CallBackListener backListener) {
		if (!NetworkUtil.isNetWorkActive(context)) {
			LogUtil.e(TAG, "---------> 网络异常。。");
			backListener.onFailure(0, 0, "");
			return;
		}

		LogUtil.e(TAG, "sendGetRequest -- 》 url -->" + url);
	}

	/** 请求服务返回内容的键值获取相应的value 返回空不能为null */
	protected String getStringValue(String value) {
		// Returns "" for anything StringUtil.isNull rejects, so response values are never null.
		return StringUtil.isNull(value) ? "" : value;
	}
}
