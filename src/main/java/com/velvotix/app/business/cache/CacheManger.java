/*
 * Hands out one shared instance that reads the stored login on every call, so a login or logout
 * takes effect at the next call.
 */
package com.velvotix.app.business.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;

/**
 * Gives the logged-in user: the Login that the login screens store as JSON (Gson) under the
 * preference "login_info". Null when nobody is logged in ("" after a logout).
 */
public class CacheManger {

    private static CacheManger instance;

    private Gson gson = new Gson();

    private CacheManger() {
    }

    /**
     * Synchronized, so two threads calling at once still get the same instance.
     */
    public static synchronized CacheManger getInstance() {
        if (instance == null) {
            instance = new CacheManger();
        }
        return instance;
    }

    public Login getLoginInfo(Context context) {
        String loginInfo = (String) SPUtils.get(context, "login_info", "");
        if (StringUtil.isNull(loginInfo)) {
            return null;
        }
        // Builds a new Login on each call; stored text that is not valid JSON makes Gson throw.
        return gson.fromJson(loginInfo, Login.class);
    }
}
