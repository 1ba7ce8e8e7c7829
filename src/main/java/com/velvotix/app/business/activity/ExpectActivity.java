/*
 * Shows the activity_expect layout in a screen locked to portrait.
 */
package com.velvotix.app.business.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;

//期望
public class ExpectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is requested before the content is set, so the layout is inflated for
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
        setContentView(R.layout.activity_expect);
    }
}
