/*
 * The constructor stores the hosting activity and the page's root view. initView has an empty
 * body, so calling it leaves the page exactly as inflated.
 */
package com.velvotix.app.business.presenter;

import android.view.View;

import com.velvotix.app.business.base.BaseActivity;

/**
 * Close-pond page of PublishActivity; like the other pages' presenters it keeps the activity and
 * the page's root view, and initView sets nothing up yet.
 */
public class ColseFishPoolPresenter {
    private BaseActivity baseActivity;
    private View view;

    public ColseFishPoolPresenter(BaseActivity baseActivity, View view) {
        this.baseActivity = baseActivity;
        this.view = view;
    }

    public void initView() {
    }
}
