/*
 * Shows a pull-to-refresh list of WithdrawOrders items and pages through them with
 * CashRunningPresenter. It asks for NEW data at start and on each pull, and for OLD data when the
 * list is scrolled to its end. The presenter answers through notifyDataChange, which keeps the
 * latest batch in orgData and hands it to CashRunningAdapter; showError shows failures as a toast.
 * onCreate must bind the views and inject dataManager before initData runs, because initData uses
 * the header views and passes dataManager to the presenter.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.velvotix.app.business.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import javax.inject.Inject;

public class CashRunningActivity extends BaseActivity implements ICashRunningView {

    private static final String TAG = "CashRunningActivity";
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
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    /**
     * 列表适配器
     */
    private CashRunningAdapter adapter;
    @Inject
    DataManager dataManager;
    private CashRunningPresenter cashRunningPresenter;

    /**
     * Holds only the most recent batch from notifyDataChange, not the whole list. Its size decides
     * whether scrolling to the bottom asks for more.
     */
    private List<WithdrawOrders> orgData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_running);
        // Binding comes after setContentView so the ids can be found. Injection comes before
        // initData because the presenter is built from dataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }


    private void initData() {
        textHeadTitle.setText("提现进度");
        txtHeadRight.setVisibility(View.GONE);
        imgHeadRight.setVisibility(View.GONE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        initUItraPTR();

        cashRunningPresenter = new CashRunningPresenter(this, this, dataManager);
        adapter = new CashRunningAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 滚动到底部时加载更多
                        if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                            LogUtil.i(TAG, "order----->加载更多数据！");
                            if (orgData != null && orgData.size() >= 10) {
                                cashRunningPresenter.cashRunning(SearchTypeEnum.OLD);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


        // Initial load, using the same NEW search type as a pull-to-refresh.
        cashRunningPresenter.cashRunning(SearchTypeEnum.NEW);
    }


    /**
     * super PTR
     */
    protected void initUItraPTR() {

        // header
        final MaterialHeader header = new MaterialHeader(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and its
        // height fits its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 10));
        header.setPtrFrameLayout(ptrFrame);

        // disable pull to refresh while moving horizontally
        ptrFrame.disableWhenHorizontalMove(true);

        // min time to display loading
        ptrFrame.setLoadingMinTime(1000);

        // duration to close the header
        ptrFrame.setDurationToCloseHeader(1500);

        // set header view
        ptrFrame.setHeaderView(header);
        // Registering the header as a UI handler lets it follow ptrFrame's pull and refresh
        // states; it is also the header view.
        ptrFrame.addPtrUIHandler(header);

        // set handler
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when the list is already at its top, so a downward pull
                // in the middle of the list scrolls it instead.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                cashRunningPresenter.cashRunning(SearchTypeEnum.NEW);
                // The header closes after a fixed 2000 ms, whether or not the NEW request has
                // answered by then.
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
        // orgData is set even for a null or empty batch, and that stops further paging. The
        // adapter is only updated when ValidateUtil.isNull(datas) is false.
        orgData = datas;
        if (!ValidateUtil.isNull(datas)) {
            adapter.addOrReplaceData(datas, searchTypeEnum);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        UIHelper.ToastMessage(this, msg);
    }

    @Override
    public AbstractAdapter getAdapter() {
        return adapter;
    }
}
