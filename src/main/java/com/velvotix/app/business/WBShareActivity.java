/*
 * Adds no members of its own; all behavior comes from the share library's WBShareCallBackActivity.
 */
package com.velvotix.app.business;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
