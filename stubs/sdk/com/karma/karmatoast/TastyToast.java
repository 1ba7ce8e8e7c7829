/*
 * Stand-in for the TastyToast library (not served by any registry): a styled toast. This one
 * shows a plain Android Toast with the text and length given.
 */
package com.karma.karmatoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message; the type (success, warning, error, ...) does not change the look here.
 */
public class TastyToast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    /**
     * The type is ignored here, while the library draws an animated icon whose colour depends on
     * it.
     */
    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}
