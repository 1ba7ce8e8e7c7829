/*
 * Stand-in for the Umeng social SDK (not served by any registry): its log helper.
 */
package com.umeng.socialize.utils;

/**
 * Writes to the Android log.
 */
public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
