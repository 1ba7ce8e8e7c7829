/*
 * Converts dp with TypedValue.applyDimension and then truncates, so 1 dp at density 2.75 gives
 * 2.75, hence 2 px, unlike DensityUtil's rounding.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Device size helper: a dp length in pixels (the offsets of the header popups).
 */
public class DeviceUtil {

	public static int dp2px(Context context, float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
}
