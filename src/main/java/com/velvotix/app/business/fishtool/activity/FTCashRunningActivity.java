/*
 * Shows the withdrawal progress screen as a list of WithdrawOrders that can be pulled down to
 * refresh and scrolled to the end to load more. onCreate binds the views and injects dataManager.
 * initData then sets up the header, refresh frame, CashRunningPresenter and CashRunningAdapter,
 * and requests the newest page. As the ICashRunningView, the activity receives batches in
 * notifyDataChange, which keeps the latest batch in orgData and passes it to the adapter;
 * showError shows a toast. A pull-down requests SearchTypeEnum.NEW again. Stopping at the list end
 * requests SearchTypeEnum.OLD, but only when the last batch held ten or more orders.
 */
package com.velvotix.app.business.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.CashRunningAdapter;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.WithdrawOrders;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ICashRunningView;
import com.velvotix.app.business.presenter.CashRunningPresenter;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现进度页面
 */
public class FTCashRunningActivity extends BaseActivity implements ICashRunningView {

    private static final String TAG = FTCashRunningActivity.class.getSimpleName();
    @Inject
    DataManager dataManager;
    private CashRunningAdapter adapter;

    @Bind(R.id.list_view)
    LoadMoreListView listView;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;


    private CashRunningPresenter cashRunningPresenter;
    /**
     * Holds only the batch from the most recent notifyDataChange, not the whole list, and its size
     * decides whether an older page is requested. It is null until the first batch arrives.
     */
    private List<WithdrawOrders> orgData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_cash_running);
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout. Injection must come before initData, which passes dataManager into the
        // presenter.
        ButterKnife.bind(this);
        // 开启Dagger
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        textHeadTitle.setText("提现进度");
        // The right-hand header text and image are hidden, so this screen's header offers only the
        // back button and title.
        txtHeadRight.setVisibility(View.GONE);
        imgHeadRight.setVisibility(View.GONE);
        //添加返回按钮点击监听
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        initUItraPTR();
        // The refresh handler registered just above reads this field only when a pull begins, so
        // the presenter exists before any refresh request uses it.
        cashRunningPresenter = new CashRunningPresenter(this, this, dataManager);
        adapter = new CashRunningAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Runs only when scrolling has stopped with the last row on screen. For
                        // example, with 12 rows getCount() - 1 is 11, so the check passes once
                        // position 11 is visible.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            LogUtil.i(TAG, "order----->加载更多数据！");
                            // A batch shorter than ten is treated as the end, so no OLD request is
                            // made. For example, a last batch of 10 triggers a request and a batch
                            // of 7 does not. Before any data arrives, orgData is null and nothing
                            // is requested.
                            if (orgData != null && orgData.size() >= 10) {
                                cashRunningPresenter.ftCashRunning(SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //初始化数据
        cashRunningPresenter.ftCashRunning(SearchTypeEnum.NEW);
    }

    protected void initUItraPTR() {
        // 下拉刷新
        final MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the header spans the full
        // width and is as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrame);
        ptrFrame.disableWhenHorizontalMove(true);
        // The loading state lasts at least one second, and the header then takes 1.5 seconds to
        // close.
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.setDurationToCloseHeader(1500);
        ptrFrame.setHeaderView(header);
        // The header is both the visible header view and a UI handler, so it receives the frame's
        // pull and refresh callbacks to drive its animation.
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list cannot scroll further up, that is, when
                // it is at its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                cashRunningPresenter.ftCashRunning(SearchTypeEnum.NEW);
                // The header closes on a fixed two-second timer, not on the presenter's reply, so
                // it closes even when the request is slow or fails.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void notifyDataChange(List<WithdrawOrders> datas, SearchTypeEnum searchTypeEnum) {
        orgData = datas;
        // searchTypeEnum goes into the adapter with the data so the adapter can choose how to
        // merge it. The list redraws only after notifyDataSetChanged.
        adapter.addOrReplaceData(datas, searchTypeEnum);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        UIHelper.ToastMessage(this, error);
    }

    @Override
    public AbstractAdapter getAdapter() {
        return adapter;
    }

}
