/*
 * Retrofit service declaring a GET to apk-version.do whose reply is an HttpResult wrapping a
 * Version.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Version;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VersionService {
    @GET("apk-version.do")
    Call<HttpResult<Version>> checkVersion();
}
