/*
 * Holds only an injected dataManager and has no layout or lifecycle code of its own.
 */
package com.velvotix.app.business.activity;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.dagger2.DataManager;

import javax.inject.Inject;

/**
 * Named only by the Dagger component. The site's photos are chosen in SelelctPicActivity2.
 */
public class SelelctPicActivity extends BaseActivity {

    @Inject
    DataManager dataManager;
}
