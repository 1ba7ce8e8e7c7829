/*
 * Stand-in for the Umeng social SDK (not served by any registry): the screen the WeChat app
 * returns to after a sign-in or share.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * WeChat callback screen; no WeChat app answers here, so it has nothing to handle.
 */
public class WXCallbackActivity extends Activity {
}
