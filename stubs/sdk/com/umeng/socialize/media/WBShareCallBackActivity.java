/*
 * Stand-in for the Umeng social SDK (not served by any registry): the screen the Weibo app
 * returns to after a share.
 */
package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Weibo share callback screen; no Weibo app answers here, so it has nothing to handle.
 */
public class WBShareCallBackActivity extends Activity {
}
