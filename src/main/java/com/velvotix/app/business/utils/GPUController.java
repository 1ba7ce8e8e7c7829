/*
 * Switches one view to a software layer, or sets the hardware-acceleration flag on an activity's
 * window; any failure is only logged.
 */
package com.velvotix.app.business.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class GPUController {
	// Constants
	public static final boolean DEBUG = true;
	public static final String TAG = "gpu";
	
	@TargetApi(11)
	public static void lockGPU(View view) {
		
		if(versionOS()) {
		}
		
		try {
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} catch (Exception e) {
			LogUtil.e("gpu", "3 e:"+e.toString());
		}
		
	}
	
	@TargetApi(11)
	public static void unlockGPU(Activity activity) {
		
		if(versionOS()) {
		}
		
		try {
			// Passing the same flag as both value and mask turns FLAG_HARDWARE_ACCELERATED on and
			// leaves the other window flags unchanged.
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
										  WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		} catch (Exception e) {
			LogUtil.e("gpu", "--------> 3 e:"+e.toString());
		}
		
	}
	
	/**
	 * True from API 11, the level that introduced view layer types and window hardware
	 * acceleration.
	 */
	protected static boolean versionOS() {
		
		// API 11 and above
		return (Build.VERSION.SDK_INT >= 11);
		
	}
}
