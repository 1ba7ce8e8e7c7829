/*
 * Reports a download's outcome: overloaded success methods deliver either a File or a Bitmap;
 * onDownLoadFailed carries no detail.
 */
package com.velvotix.app.business.interfaces.user;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
	/**
	 * 文件下载成功
	 * @param file
	 */
	public void onDownLoadSuccess(File file);
	public void onDownLoadSuccess(Bitmap bitmap);
	/**
	 * 文件下载失败
	 */
	public void onDownLoadFailed();

}
