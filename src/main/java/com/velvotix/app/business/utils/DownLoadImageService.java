/*
 * A Runnable that blocks on a Glide bitmap request at full size and passes the result to the
 * callback. Each run calls exactly one of the two callback methods.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.velvotix.app.business.interfaces.user.ImageDownLoadCallBack;

/**
 * Downloads one picture by URL with Glide, run on a worker thread (new Thread(service).start()),
 * and reports the bitmap or the failure to the callback on that thread.
 */
public class DownLoadImageService implements Runnable {

	private Context context;
	private String url;
	private ImageDownLoadCallBack callBack;

	public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
		this.context = context;
		this.url = url;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		Bitmap bitmap;
		try {
			// get() waits for the load, so this must not run on the main thread. SIZE_ORIGINAL
			// keeps the source resolution, and the application context keeps the request out of
			// any activity's lifecycle.
			bitmap = Glide.with(context.getApplicationContext()).load(url).asBitmap()
					.into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
		} catch (Exception e) {
			LogUtil.e("DownLoadImageService", "download failed: " + url, e);
			// Both callbacks run on this worker thread, so any UI work in them must be posted to
			// the main thread.
			callBack.onDownLoadFailed();
			return;
		}
		callBack.onDownLoadSuccess(bitmap);
	}
}
