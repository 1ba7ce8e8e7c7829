/*
 * Shows one angler's deposit records for the logged-in site. onCreate binds the views and injects
 * dataManager; initData then reads the angler from the launching intent, checks the cached login,
 * and hands the list and the pull-to-refresh frame to DetailFishPresenter, which starts the first
 * load. The presenter is built with this activity as its IFishInfoView, so the site id and the
 * angler id come from getFishSiteId and getUserId_2. For that reason login and userId are set
 * before addItemInContainer runs.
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
import com.velvotix.app.business.bean.Balance;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.SaveFishRunningAcc;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IFishInfoView;
import com.velvotix.app.business.presenter.DetailFishPresenter;
import com.velvotix.app.business.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * 存鱼明细: one angler's deposit records at the site (DetailFishPresenter). The angler comes from
 * the row tapped in SaveFishInfoActivity, as "balance" (rank) or "saveFishAccount" (records).
 */
public class SaveFishInfoDetailActivity extends BaseActivity implements IFishInfoView {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.ptr_frame_detail_fish)
    PtrFrameLayout ptrFrameDetailFish;
    @Bind(R.id.listview_detail_fish)
    ListView listviewDetailFish;

    @Inject
    DataManager dataManager;

    private Login login;
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_fish_info_detail);
        // Binding and injection must come before initData, which uses the bound views and passes
        // dataManager to the presenter.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        Balance balance = (Balance) getIntent().getSerializableExtra("balance");
        SaveFishRunningAcc saveFishRunningAcc = (SaveFishRunningAcc) getIntent().getSerializableExtra("saveFishAccount");
        // When both extras are present, balance wins. When neither is, userId stays 0 and the
        // title keeps the layout's text.
        if (balance != null) {
            userId = balance.getUserId();
            textHeadTitle.setText(balance.getNickName());
        } else if (saveFishRunningAcc != null) {
            userId = saveFishRunningAcc.getUserId();
            textHeadTitle.setText(saveFishRunningAcc.getNickname());
        }
        login = CacheManger.getInstance().getLoginInfo(this);
        // Without a cached login the presenter is never created, so the list stays empty and
        // nothing is loaded.
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
            return;
        }
        DetailFishPresenter detailFishPresenter = new DetailFishPresenter(this, this, this, listviewDetailFish, dataManager, ptrFrameDetailFish);
        detailFishPresenter.initView();
        // The first load is requested with SearchTypeEnum.NEW as soon as the presenter has set up
        // its views.
        detailFishPresenter.addItemInContainer(SearchTypeEnum.NEW);
    }

    @Override
    public int getFishSiteId() {
        // Reads the site from the login cached in initData, which is non-null whenever the
        // presenter exists.
        return login.getFishSiteId();
    }

    @Override
    public long getUserId_2() {
        // Stays 0 when the intent carried neither extra.
        return userId;
    }
}
