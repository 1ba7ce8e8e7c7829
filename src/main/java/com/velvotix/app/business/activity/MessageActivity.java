/*
 * Shows the user's messages: a header with a back button over a pull-to-refresh list whose loading
 * is delegated to MessagePresenter. onCreate sets the layout first, then binds views, then injects
 * mDataManager, because initData hands both the views and the DataManager to the presenter. The
 * presenter is built, initialised, then asked for items of type SearchTypeEnum.NEW.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.MessagePresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * 消息页面
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private MessagePresenter messagePresenter;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @Inject
    DataManager mDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding needs the content view already set, or the required views are not found.
        ButterKnife.bind(this);
        // Injection precedes initData so the presenter receives a non-null DataManager.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("我的消息");
        txtHeadRight.setVisibility(View.GONE);

        // The presenter gets the refresh frame and list it fills; initView must run before
        // addItemInContainer.
        messagePresenter = new MessagePresenter(this, ptrFrameLayout, listView,mDataManager);
        messagePresenter.initView();
        messagePresenter.addItemInContainer(SearchTypeEnum.NEW);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button calls back() from BaseActivity; other views with this listener do
            // nothing.
            case R.id.btnBack:
                back();
                break;
        }
    }
}
