/*
 * Wraps an OSS client built from short-lived STS credentials: construct it with the endpoint and
 * the three credential strings, call initialize once, then upload or delete. Every operation is
 * asynchronous. Its SDK callback goes through success or failure, which post the outcome to the
 * main looper so listeners may touch views. All uploads share putObject and differ only in the
 * index and result string they report.
 */
package com.velvotix.app.business.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;

/**
 * Uploads and deletes the app's images and videos on Aliyun OSS with the temporary credentials of
 * "token/oss_sts". The listener is called on the main thread: onSuccess(index, HTTP status,
 * index as text) for images, the object key as result for a video or a delete; onFailure(index,
 * HTTP status or 0, message). When the system property "api.host" is set, every object request
 * goes to that host instead of the endpoint, path-style ("/bucket/key").
 */
public class ImageOSSClient {

    private static final String TAG = "ImageOSSClient";

    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    /**
     * Null until initialize runs, so every upload or delete must come after initialize.
     */
    private OSS oss;

    /**
     * Bound to the main looper when the object is built, so listener calls reach the UI thread
     * whichever thread the SDK calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only stores the values; no client exists until initialize. The credential provider is built
     * from these fields inside initialize, so new credentials mean a new instance or another
     * initialize call.
     */
    public ImageOSSClient(String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        this.endpoint = endpoint;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void initialize(Context context) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        String url = endpoint;
        String apiHost = System.getProperty("api.host");
        // Any non-empty api.host replaces the endpoint and switches to path-style addressing. For
        // example, bucket b and key a.png go to api.host/b/a.png instead of b.endpoint/a.png.
        if (!StringUtil.isNull(apiHost)) {
            url = apiHost;
            conf.setPathStyleAccessEnable(true);
        }
        // Passes the application context rather than the one given, so this call keeps no
        // reference to a passed activity.
        oss = new OSSClient(context.getApplicationContext(), url, credentialProvider, conf);
    }

    public void uploadImage(String bucket, String key, String localPath, int index, CallBackListener<String> listener) {
        // Reports index both as requestCode and as text. For example, index 3 succeeds as
        // onSuccess(3, 200, "3"), so the caller can tell which of several parallel image uploads
        // finished.
        putObject(new PutObjectRequest(bucket, key, localPath), index, String.valueOf(index), listener);
    }

    /**
     * Same as uploadImage, but sends bytes held in memory instead of reading a file path.
     */
    public void uploadImageBybyte(String bucket, String key, byte[] data, int index, CallBackListener<String> listener) {
        putObject(new PutObjectRequest(bucket, key, data), index, String.valueOf(index), listener);
    }

    public void uploadVideo(String bucket, String key, String localPath, CallBackListener<String> listener) {
        // Video uploads report requestCode 0 and the key as the result, so the caller gets the
        // object key to save.
        putObject(new PutObjectRequest(bucket, key, localPath), 0, key, listener);
    }

    public void deleteImage(String bucket, final String key, final CallBackListener<String> listener) {
        oss.asyncDeleteObject(new DeleteObjectRequest(bucket, key), new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                // A delete reports requestCode 0 and the deleted key, with the status code from
                // the SDK result.
                success(listener, 0, result.getStatusCode(), key);
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                failure(listener, 0, clientException, serviceException);
            }
        });
    }

    /**
     * index and successResult are captured per call, so each request reports its own values even
     * when several run at once.
     */
    private void putObject(PutObjectRequest request, final int index, final String successResult, final CallBackListener<String> listener) {
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                success(listener, index, result.getStatusCode(), successResult);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                failure(listener, index, clientException, serviceException);
            }
        });
    }

    /**
     * Posting queues the listener call on the main thread, so it runs after whatever is already
     * queued there.
     */
    private void success(final CallBackListener<String> listener, final int requestCode, final int responseCode, final String result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(requestCode, responseCode, result);
            }
        });
    }

    private void failure(final CallBackListener<String> listener, final int requestCode, ClientException clientException, ServiceException serviceException) {
        // A server-side error gives its HTTP status and OSS error code. A client-side error, such
        // as no network, gives 0 and the exception message. With neither present, the result is 0
        // and an empty string.
        final int responseCode = serviceException != null ? serviceException.getStatusCode() : 0;
        final String message = serviceException != null ? serviceException.getErrorCode()
                : (clientException != null ? clientException.getMessage() : "");
        // Logged on the SDK's callback thread, before the listener runs on the main thread.
        LogUtil.e(TAG, "-----> upload error = " + responseCode + " " + message);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(requestCode, responseCode, message);
            }
        });
    }
}
