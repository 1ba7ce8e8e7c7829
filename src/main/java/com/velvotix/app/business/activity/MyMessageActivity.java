/*
 * Shows a messages screen built from acticity_my_message: a header with a back button above a
 * load-more list inside a pull-to-refresh frame. onCreate sets the layout before ButterKnife binds
 * the views, then injects mDataManager, then fills the header and attaches the click listener.
 * This class only sets the header text.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.btnBack)
    ImageView mBtnBack;
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;
    @Bind(R.id.my_message_loadmorelistview)
    LoadMoreListView mMyMessageLoadmorelistview;
    @Bind(R.id.my_message_ptr)
    PtrFrameLayout mMyMessagePtr;
    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after this call is required, since the bound views come from this layout.
        setContentView(R.layout.acticity_my_message);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        mBtnBack.setOnClickListener(this);
    }

    private void initData() {
        mTextHeadTitle.setText("我的消息");
        // The right header text is emptied rather than hidden, so it keeps its space in the
        // header.
        mTxtHeadRight.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button finishes this activity directly.
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
