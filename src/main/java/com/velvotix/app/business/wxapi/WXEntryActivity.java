package com.velvotix.app.business.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @ClassName: WXEntryActivity.java
 * @Description: 微信回调
 */
public class WXEntryActivity extends WXCallbackActivity{
	

}
