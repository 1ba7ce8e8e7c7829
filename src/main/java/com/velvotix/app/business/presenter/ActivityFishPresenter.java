/*
 * Holds the BaseActivity and View passed to its constructor; initView has an empty body, so
 * calling it changes nothing.
 */
package com.velvotix.app.business.presenter;

import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.velvotix.app.business.adapter.ImageAdapter;
import com.velvotix.app.business.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityFishPresenter {
    private BaseActivity baseActivity;
    private View view;
    private ImageAdapter adapter;
    private List<Uri> lists = new ArrayList<>();
    private GridView gridview;

    /**
     * Stores both references as given, without null checks.
     */
    public ActivityFishPresenter(BaseActivity baseActivity, View view) {
        this.baseActivity = baseActivity;
        this.view = view;
    }

    public void initView(){

    }
}
