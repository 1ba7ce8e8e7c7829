/*
 * Stand-in for the Umeng social SDK (not served by any registry): sharing to a social platform.
 * The service is not reachable from here, so share() answers onError through the callback; once
 * a test has handed UMShareAPI account data, it answers onResult instead.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;

/**
 * One share: the platform, the content and the callback that gets the result.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The text is dropped here, while the Umeng SDK's ShareAction attaches it to the share it
     * sends; the title, image and URL setters below drop theirs the same way.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMShareListener callback = this.callback;
        final boolean reachable = UMShareAPI.isReachable();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (reachable) {
                    callback.onResult(platform);
                } else {
                    callback.onError(platform, new IOException(platform.name() + " share service is not reachable"));
                }
            }
        });
    }
}
