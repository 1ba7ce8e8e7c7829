/*
 * Stand-in for the Umeng social SDK (not served by any registry): the answer to a sign-in or
 * profile request.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Gets the answer of UMShareAPI.doOauthVerify and getPlatformInfo.
 */
public interface UMAuthListener {

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
