/*
 * Queues a download of a new app version through the system DownloadManager. The file is saved as
 * download.apk in the public Downloads folder, and a notification stays visible after the download
 * completes.
 */
package com.velvotix.app.business.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.velvotix.app.business.bean.Version;

public class UpdateAppUtils {
    private static final String TAG = "UpdateAppUtils";

    public static void checkUpdate(String appCode, String curVersion, UpdateCallback updateCallback) {
    }

    private static void onNext(Version updateInfo, UpdateCallback updateCallback) {
    }

    private static void onError(Throwable throwable, UpdateCallback updateCallback) {
    }

    /**
     * 下载App
     *
     * @param context
     * @param updateInfo
     */
    public static void downloadApk(Context context, Version updateInfo, String infoName, String storeApk) {
        if (!isDownloadManagerAvailable()) {
            return;
        }

        String appUrl = updateInfo.getUri();
        if (appUrl != null && !appUrl.isEmpty()) {
            appUrl = appUrl.trim();
            if (!appUrl.startsWith("http")) {
                appUrl = "http://" + appUrl;
            }

            LogUtil.e(TAG, "--------> appUrl: " + appUrl);

            DownloadManager.Request request = null;
            try {
                // The Request constructor throws for URIs that are not http or https; the
                // exception is caught here and the method returns without queuing anything.
                request = new DownloadManager.Request(Uri.parse(appUrl));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            request.setTitle(infoName);
            request.setDescription("版本升级");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            // The file name is fixed, so every call writes to the same download.apk in Downloads.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "download.apk");
            DownloadManager manager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);

        } else {
            LogUtil.e(TAG, "----->请填写App下载地址");
        }

    }


    /**
     * True from API 9, where DownloadManager was introduced.
     */
    private static boolean isDownloadManagerAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }



    public interface UpdateCallback {
        void onSuccess(Version data);

        void onError();
    }
}
