/*
 * Scales dp by the display density and rounds positive values to the nearest pixel: 1 dp at
 * density 2.75 gives 3.25, so 3.
 */
package com.velvotix.app.business.utils;

import android.content.Context;

/**
 * Converts dp sizes into pixels of the device's screen (pull-to-refresh header padding).
 */
public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
