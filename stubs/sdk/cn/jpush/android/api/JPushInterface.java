/*
 * Stand-in for the JPush Android client SDK (not served by any registry): the device's push
 * registration. No push server is reached; the registration id is made once and kept on the
 * device.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The push registration of this device.
 */
public class JPushInterface {

    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * Nothing is counted while no push server is reached.
     */
    public static void onResume(Context context) {
    }

    /**
     * Nothing is counted while no push server is reached.
     */
    public static void onPause(Context context) {
    }

    /**
     * The id of this device, made at random on the first call and kept in its preferences.
     */
    public static String getRegistrationID(Context context) {
        // Unlike JPush, where the id comes from its server on registration, here it is made on the
        // device.
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String rid = sp.getString(KEY_REGISTRATION_ID, null);
        if (rid == null) {
            rid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, rid).apply();
        }
        return rid;
    }
}
