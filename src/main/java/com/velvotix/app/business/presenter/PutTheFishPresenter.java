/*
 * Holds an activity and a root view for the fish-release screen. initView finds the image grid and
 * the add-resource button inside that view and attaches an empty click handler to the button.
 */
package com.velvotix.app.business.presenter;

import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.ImageAdapter;
import com.velvotix.app.business.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PutTheFishPresenter {

    private BaseActivity baseActivity;
    private View view;

    private ImageAdapter adapter;

    private GridView gridview;

    private ImageView imgAddRes;
    private String imageName;
    private List<Uri> lists = new ArrayList<>();

    public PutTheFishPresenter(BaseActivity baseActivity, View view) {
        this.baseActivity = baseActivity;
        this.view = view;
    }


    /**
     * Must run after the view is inflated and before gridview or imgAddRes are read, since both
     * stay null until then.
     */
    public void initView() {
        gridview = (GridView) view.findViewById(R.id.gridview);

        imgAddRes = (ImageView) view.findViewById(R.id.img_add_resources);
        imgAddRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void showPhotoDialog() {
    }


}
