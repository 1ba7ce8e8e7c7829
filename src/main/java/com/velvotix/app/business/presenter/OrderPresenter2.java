/*
 * Drives an order list screen: it fetches pages of orders for the logged-in site, shows them in an
 * expandable list with pull-to-refresh and scroll-to-bottom paging, and filters loaded orders from
 * a search box. initData must run before initView, because the hint and autocomplete adapters that
 * initView hands to the search view are created only in initData. Server pages flow through
 * loadMoreData into mOrderList and then into OrderAdapter2, while searches read the adapter's
 * current rows and replace them with the matches. The status field is shared by refresh, paging
 * and search, so the last status used carries into later loads.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;

import com.velvotix.app.business.adapter.OrderAdapter2;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Order;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.SearchView;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单功能的封装
 */
public class OrderPresenter2 implements SearchView.SearchViewListener {
    private static final String TAG = "OrderPresenter";
    /**
     * Page size sent with each request, and also the threshold: scroll paging only starts once the
     * latest page held at least this many orders.
     */
    protected static final int PAGE_NUM = 10;
    /**
     * Holds only the most recent page from the server, since each successful response replaces it;
     * its last entry's create time is the cursor for the next page.
     */
    private List<Order> mOrderList = new ArrayList<>();

    private Context mContext;
    private SearchView mSearchView;

    private PtrFrameLayout mPtrFrameLayout;
    private ExpandableListView mListView;
    private OrderAdapter2 mOrderAdapter;

    private DataManager mDataManager;

    private BaseActivity mBaseActivity;

    // 自动补全或者热搜的adapter
    private ArrayAdapter<String> hintAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;

    //热搜或者自动补全提示数据
    private List<String> hintData;
    private List<String> autoCompleteData;
    private List<Order> resultData;

    /**
     * Create-time cursor of the last loaded order, or 0 to ask for the first page.
     */
    private long startIndex = 0;
    private int currentPage = 0;
    /**
     * Order status sent to the server; every loadMoreData call overwrites it, so an empty search
     * switches later refreshes and pages to the 6 that onSearch passes.
     */
    private int status = 1;

    // 提示数据默认长度
    private static int DEFAULT_HINT_SIZE = 4;
    // 补全数据默认长度
    private static int hintSize = DEFAULT_HINT_SIZE;


    /**
     * 设置补全提示长度
     *
     * @param length
     */
    public void setHintSize(int length) {
        // hintSize is static, so this changes the size for every instance, and only lists built
        // afterwards see it; call it before initData to change the hint count.
        hintSize = length;
    }


    public OrderPresenter2(Context context, SearchView searchView, ExpandableListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        mContext = context;
        // The cast requires the context to be a BaseActivity, whose showLoading and hiddenLoading
        // wrap each network request.
        mBaseActivity = (BaseActivity) context;
        mSearchView = searchView;
        mListView = listView;
        mPtrFrameLayout = ptrFrameLayout;
        mDataManager = dataManager;

    }

    public void initView(){

        //初始化下拉刷新控件
        initUItraPTR();

        //初始化搜索框
        mSearchView.setSearchViewListener(this);
        // Both adapters are null unless initData ran first.
        mSearchView.setTipsHintAdapter(hintAdapter);
        mSearchView.setAutoCompleteAdapter(autoCompleteAdapter);

        //初始化list，去掉默认的箭头
        mListView.setGroupIndicator(null);
        // group点击事件取消
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so group rows never expand or collapse on
                // click.
                return true;
            }
        });

        mOrderAdapter = new OrderAdapter2(mContext, mListView, this);
        mListView.setAdapter(mOrderAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.i(TAG, "------> order position = " + position);
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // Paging is checked only when the list comes to rest; with 10 rows the bottom
                    // counts as reached when the last visible position is 9.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://滚动停止
                        //当前页面滚动到底部
                        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                            // 加载数据，考虑网络请求
                            LogUtil.i(TAG, "order----->加载更多数据！");
                            // This check runs only when scrolling stops at the bottom after a full page.
                            if (mOrderList != null && mOrderList.size() >= PAGE_NUM) {
                                // OLD keeps the cursor computed from the last shown order, and
                                // tells the adapter this page is not a fresh replacement.
                                loadMoreData(status, SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }
            }

            //滚动的时候调用的方法
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }

    public void loadMoreData(int status, SearchTypeEnum searchTypeEnum) {
        this.status = status;
        // 集合为空，说明还没有加载数据，需请求最新数据
        if (ValidateUtil.isNull(mOrderList)) {
            startIndex = 0;
        } else {
            // 最后一条订单的发单时间
            startIndex = mOrderList.get(mOrderList.size() - 1).getCreateTime();
        }

        // NEW overrides the cursor chosen above, so a refresh or empty search starts from 0 and
        // page 1. Example: with 10 orders loaded, OLD sends the 10th order's create time, NEW
        // sends 0.
        if (searchTypeEnum == SearchTypeEnum.NEW) {
            currentPage = 0;
            startIndex = 0;
        }
        currentPage++;

        if (mDataManager != null) {
            Login login = CacheManger.getInstance().getLoginInfo(mContext);
            // Without cached login there is no site id to send, so no request is made and no
            // loading indicator is shown.
            if (login == null) {
                UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
                return;
            }
            // Both callbacks hide this indicator, so it is closed however the call ends.
            mBaseActivity.showLoading();
            Call<HttpResult<List<Order>>> resultCall =
                    mDataManager.setOrder(login.getFishSiteId(), status, startIndex, PAGE_NUM);
            resultCall.enqueue(new Callback<HttpResult<List<Order>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Order>>> call, Response<HttpResult<List<Order>>> response) {
                    LogUtil.i(TAG, "orders code---->" + response.code());
                    mBaseActivity.hiddenLoading();

                    // Success needs HTTP 200 and a body status of 0; anything else only shows a
                    // toast and leaves the list unchanged.
                    if (HttpURLConnection.HTTP_OK == response.code() && response.body().getStatus() == 0) {
                        // Replacing mOrderList here moves the paging cursor to the end of this
                        // page.
                        mOrderList = response.body().getBody();
                        for (Order order : mOrderList) {
                            List<Order.OrdersDetailsBean> detailsBeanList = order.getOrdersDetails();
                            LogUtil.i(TAG, "tickets---->" + detailsBeanList.toString());
                        }
                        LogUtil.i(TAG, "orders data----->" + response.body().getBody().toString());
                        // The searchTypeEnum captured from the call decides whether this page
                        // replaces the adapter's rows.
                        mOrderAdapter.addOrReplaceData(mOrderList, searchTypeEnum);

                        mOrderAdapter.notifyDataSetChanged();

                    } else {
                        TastyToast.makeText(mContext, "请求失败！", 1, 3);
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Order>>> call, Throwable t) {
                    // A transport failure only logs and hides the indicator; no toast is shown.
                    LogUtil.i(TAG, "order msg----->" + t.getMessage());
                    mBaseActivity.hiddenLoading();
                }
            });
        }
    }

    protected void initUItraPTR() {
        final MaterialHeader header = new MaterialHeader(mContext);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and wraps its
        // height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // Padding is given in dp and converted to pixels: 15 above, 10 below.
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 10));
        header.setPtrFrameLayout(mPtrFrameLayout);

        mPtrFrameLayout.disableWhenHorizontalMove(true);//表示当处于水平移动的时候，不响应下拉刷新
        // The spinner shows for at least one second, then the header takes 1.5 seconds to close.
        mPtrFrameLayout.setLoadingMinTime(1000);
        mPtrFrameLayout.setDurationToCloseHeader(1500);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            //这个方法决定了是否可以刷新
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the content is already at its top.
                return !canChildScrollUp(content);//利用工作辅助类判断是否可以执行刷新操作
            }

            // 真正执行刷新的地方
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                loadMoreData(status, SearchTypeEnum.NEW);
                // The header closes after a fixed 2 seconds, whether or not the request has
                // returned.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * mOrderAdapter is still null when this runs before initView, so getResultData only allocates
     * its list.
     */
    public void initData() {
        // 获取数据库中的数据
        getDbData();
        // 将数据库中的数据填充为提示列表的数据
        getHintData();
        // 初始化自动补全列表
        getAutoCompleteData(null);
        getResultData(null);
    }

    private void getDbData() {
        int mode = 100;
        // Starts empty with capacity 100, so the first loadMoreData sends cursor 0.
        mOrderList = new ArrayList<>(mode);
    }

    private void getHintData() {
        hintData = new ArrayList<String>(hintSize);
        // With the default hintSize of 4 this adds four fixed order-number strings ending in 1 to
        // 4.
        for (int i = 1; i <= hintSize; i++) {
            hintData.add("订单号1008" + i);
            LogUtil.i(TAG, "--->" + hintData);
        }
        LogUtil.i(TAG, "--->" + hintData.size());
        hintAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, hintData);
    }

    @Override
    public void onRefreshAutoComplete(String text) {
    }

    private void getAutoCompleteData(String text) {
        // The first call, from initData with null text, only allocates; later calls keep at most
        // hintSize ids from mOrderList containing the trimmed text, e.g. six matches with hintSize
        // 4 keep the first four.
        if (autoCompleteData == null) {
            // 初始化
            autoCompleteData = new ArrayList<String>(hintSize);
        } else {
            autoCompleteData.clear();
            int index = 0;
            for (int i = 0; i < mOrderList.size(); i++) {
                if (index < hintSize && mOrderList.get(i).getOrderId().contains(text.trim())) {
                    autoCompleteData.add(mOrderList.get(i).getOrderId());
                    index++;
                }
            }
        }
        // The adapter wraps this same list object, so clearing, refilling and notifying is enough
        // to update it.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }

    }

    private void getResultData(String text) {
        // As with autocomplete, the first call only allocates; later calls match the adapter's
        // current rows rather than mOrderList.
        if (resultData == null) {
            LogUtil.i(TAG, "getResultData01---->");
            resultData = new ArrayList<>();
        } else {
            resultData.clear();
            LogUtil.i(TAG, "getResultData02---->" +mOrderList.size());
            List<Order> orderList = mOrderAdapter.getDataList();
            for (int i = 0; i < orderList.size(); i++) {
                LogUtil.i(TAG, "orderId---->" + orderList.get(i).getOrderId());
                // Matching is exact after trimming: " 10081 " matches order id 10081 or an equal
                // nickname, but not 100812.
                if (orderList.get(i).getOrderId().equals(text.trim())
                        ||orderList.get(i).getNickname().equals(text.trim())){
                    LogUtil.i(TAG, "getResultData03---->" + text.trim());
                    resultData.add(orderList.get(i));
                    LogUtil.i(TAG, "getResultData04---->" + resultData);
                }
            }
            // An empty result still reaches the adapter below, so the list shows empty alongside
            // the toast.
            if (resultData.isEmpty()){
                TastyToast.makeText(mContext,"搜素完成，没有相关数据", 0, 1);
            }
        }

        if (mOrderAdapter != null) {
            LogUtil.i(TAG, "getResultData05---->" + resultData);
            // NEW replaces the shown rows with the matches; an empty search reloads from the
            // server to bring the full list back.
            mOrderAdapter.addOrReplaceData(resultData, SearchTypeEnum.NEW);
            mOrderAdapter.notifyDataSetChanged();
            mSearchView.clearEditText();

        }

    }

    @Override
    public void onSearch(String text) {
        // An empty query reloads the first page with status 6, which later refreshes and pages
        // keep; any other text filters locally.
        if (StringUtil.isNull(text)) {
            loadMoreData(6, SearchTypeEnum.NEW);
        } else {
            getResultData(text);
        }
    }
}
