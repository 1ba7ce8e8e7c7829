/*
 * Stand-in for the Umeng social SDK (not served by any registry): sign-in with a social platform.
 * The service is not reachable from here, so every request answers onError through the listener
 * it was given; a test may hand it the account data to answer onComplete with instead.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.Map;

/**
 * Sign-in and profile requests to a social platform. Answers arrive later on the main thread,
 * as they do from the platform's own app.
 */
public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    /** The account data a test handed in, or null while the service is not reachable. */
    private static Map<String, String> accountData;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Called by tests only: the platform answers every later request with this account data
     * (null: not reachable again).
     */
    public static void setAccountData(Map<String, String> data) {
        accountData = data;
    }

    static boolean isReachable() {
        return accountData != null;
    }

    /**
     * The activity is ignored: the Umeng SDK starts the platform's app or web sign-in from it,
     * while here only the posted answer comes back.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, listener);
    }

    /**
     * No platform app was started, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> data = accountData;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onError(platform, action, new IOException(platform.name() + " sign-in service is not reachable"));
                }
            }
        });
    }
}
