/*
 * Runs an order list screen that has a search box. Pull-to-refresh and scroll-to-bottom paging
 * fetch orders for the logged-in user's fish site and the current status through DataManager. The
 * SearchView shows fixed hint entries, suggests matching order ids, and filters the loaded orders
 * by order id or nickname. initData has to run before initView, because it builds the hint and
 * autocomplete adapters that initView hands to the search view. mOrderList is shared by paging,
 * autocomplete and search, and it holds only the page fetched most recently.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velvotix.app.business.adapter.OrderAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Order;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.SearchView;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPresenter implements SearchView.SearchViewListener {

    private static final String TAG = "OrderPresenter";
    /**
     * Page size for each order request, and the fill level that allows scroll paging.
     */
    protected static final int PAGE_NUM = 10;
    private Context mContext;
    private BaseActivity mBaseActivity;
    private SearchView mSearchView;
    private ListView mListView;
    private PtrFrameLayout mPtrFrameLayout;
    private DataManager mDataManager;

    private List<Order> mOrderList = new ArrayList<>();

    // 热搜版数据
    private List<String> hintData;

    // 自动补全数据
    private List<String> autoCompleteData;

    // 搜索结果数据
    private List<Order> resultData;

    private static int DEFAULT_HINT_SIZE = 4;
    // 热搜版默认显示4条
    private static int hintSize = DEFAULT_HINT_SIZE;
    private OrderAdapter mOrderAdapter;
    private ArrayAdapter<String> hintAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;

    /**
     * Paging cursor: 0 for the newest page, otherwise the createTime of the last order held.
     */
    private long startIndex = 0;

    /**
     * The context must be a BaseActivity, because the loading indicator is shown through it.
     */
    public OrderPresenter(Context context, SearchView searchView, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
        mContext = context;
        mBaseActivity = (BaseActivity) context;
        mSearchView = searchView;
        mListView = listView;
        this.mPtrFrameLayout = ptrFrameLayout;
        this.mDataManager = dataManager;
    }

    /**
     * This takes effect only if it is called before initData, which is when the hint list and the
     * autocomplete capacity are built.
     */
    public void setHintSize(int hintSize) {
        OrderPresenter.hintSize = hintSize;
    }

    public void initView() {
        initUItraPTR();
        mSearchView.setSearchViewListener(this);
        // The hintAdapter and autoCompleteAdapter are null unless initData has already run.
        mSearchView.setTipsHintAdapter(hintAdapter);
        mSearchView.setAutoCompleteAdapter(autoCompleteAdapter);
        mOrderAdapter = new OrderAdapter(mContext, this);
        mListView.setAdapter(mOrderAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                LogUtil.i(TAG, "------> order position = " + position);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断是否滚动到底部
                        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                            LogUtil.i(TAG, "order----->加载更多数据！");
                            // Loads more only at the bottom, and only when the current list holds at
                            // least a full page (PAGE_NUM = 10).
                            if(mOrderList != null && mOrderList.size() >= PAGE_NUM) {
                                // Paging reuses the status from the last loadMoreData call, which
                                // starts at 1.
                                loadMoreData(status, SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

    }

    private int status = 1;


    /**
     * Remembers status for later refreshes and paging, works out the cursor, and then requests one
     * page. The loading indicator shown before the request is hidden in both callbacks.
     */
    public void loadMoreData(int status, final SearchTypeEnum searchType) {

        this.status = status;

        if(ValidateUtil.isNull(mOrderList)) {
            startIndex = 0;
        } else {
            // If the last order held has createTime 1234, the request sends startIndex 1234.
            startIndex = mOrderList.get(mOrderList.size() - 1).getCreateTime();
        }
        if(searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
        }

        if (mDataManager != null) {
            Login login = CacheManger.getInstance().getLoginInfo(mContext);
            // Without login info the user gets a toast and the method returns before any loading
            // indicator or request.
            if(login == null) {
                UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
                return;
            }
            mBaseActivity.showLoading();

            Call<HttpResult<List<Order>>> resultCall = mDataManager.setOrder(login.getFishSiteId(), status, startIndex, PAGE_NUM);
            resultCall.enqueue(new Callback<HttpResult<List<Order>>>() {

                @Override
                public void onResponse(Call<HttpResult<List<Order>>> call, Response<HttpResult<List<Order>>> response) {
                    LogUtil.i(TAG, "orders code---->" + response.code());
                    mBaseActivity.hiddenLoading();
                    // Only HTTP 200 with body status 0 replaces the list. Any other reply shows a
                    // failure toast.
                    if (200 == response.code() && response.body().getStatus() == 0) {
                        // The fetched page replaces mOrderList, so search and autocomplete later
                        // see only this page.
                        mOrderList = response.body().getBody();
                        for (Order orders : mOrderList) {
                            List<Order.OrdersDetailsBean> detailsBeanList = orders.getOrdersDetails();
                            LogUtil.i(TAG, "tickets---->" + detailsBeanList.toString());
                        }

                        LogUtil.i(TAG, "orders data----->" + response.body().getBody().toString());
                        // The adapter always receives the page with NEW here. searchType only
                        // decides the cursor.
                        mOrderAdapter.addOrReplaceData(mOrderList, SearchTypeEnum.NEW);
                        mOrderAdapter.notifyDataSetChanged();
                    } else {
                        TastyToast.makeText(mContext, "请求失败！", 1, 3);
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Order>>> call, Throwable t) {
                    LogUtil.i(TAG, "order msg----->" + t.getMessage());
                    mBaseActivity.hiddenLoading();
                }
            });


        }

    }

    protected void initUItraPTR() {
        MaterialHeader header = new MaterialHeader(mContext);
        // The header is full width (-1, match parent) and as tall as its content (-2, wrap
        // content).
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 10));
        header.setPtrFrameLayout(mPtrFrameLayout);

        mPtrFrameLayout.disableWhenHorizontalMove(true);
        // The spinner stays for at least 1000 ms, and the header then takes 1500 ms to close.
        mPtrFrameLayout.setLoadingMinTime(1000);
        mPtrFrameLayout.setDurationToCloseHeader(1500);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content is already scrolled to the top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A refresh reloads the first page for the current status. The header is closed
                // after a fixed 2000 ms, whether or not the response has arrived.
                loadMoreData(status, SearchTypeEnum.NEW);
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);

            }
        });
    }

    public void initData() {

        // 获取db数据
        getDbData();
        getHintData();
        getAutoCompleteData(null);
        getResultData(null);

    }

    /**
     * 获取db 数据
     */
    private void getDbData() {
        int size = 100;
        mOrderList = new ArrayList<Order>(size);
    }

    /**
     * 获取热搜版数据
     */
    private void getHintData() {
        // Builds hintSize fixed entries by appending 1..hintSize to the same prefix. With hintSize
        // 4 the entries end in 10081 to 10084.
        hintData = new ArrayList<String>(hintSize);
        for (int i = 1; i <= hintSize; i++) {
            hintData.add("订单号1008" + i);

            LogUtil.i(TAG, "--->" + hintData);
        }
        LogUtil.i(TAG, "--->" + hintData.size());
        hintAdapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_list_item_1, hintData);
    }


    /**
     * 获取自动补全data 和adapter
     */
    @SuppressWarnings("unchecked")
    private void getAutoCompleteData(String text) {
        // The first call only creates the list. Later calls refill it from the loaded orders.
        if (autoCompleteData == null) {
            // 初始化
            autoCompleteData = new ArrayList<String>(hintSize);
        } else {
            // 根据text 获取auto data
            autoCompleteData.clear();
            // Collects, in list order, up to hintSize order ids that contain the trimmed text.
            // With 6 matches and hintSize 4, only the first 4 are kept.
            for (int i = 0, count = 0; i < mOrderList.size()
                    && count < hintSize; i++) {
                if (mOrderList.get(i).getOrderId().contains(text.trim())) {
                    autoCompleteData.add(mOrderList.get(i).getOrderId());
                    count++;
                }
            }
        }

        // The adapter is built once over this same list object, so clearing and refilling the list
        // and then notifying updates the suggestions.
        if (autoCompleteAdapter == null) {
            autoCompleteAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_list_item_1, autoCompleteData);
        } else {
            autoCompleteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取搜索结果data 和adapter
     */
    @SuppressWarnings("unchecked")
    private void getResultData(String text) {
        // The first call only creates the empty result list. Later calls keep orders whose id or
        // nickname contains the trimmed text.
        if (resultData == null) {
            LogUtil.i(TAG, "getResultData01---->");
            resultData = new ArrayList<Order>();

        } else {
            // 根据text 获取查询结果data
            resultData.clear();
            LogUtil.i(TAG, "getResultData02---->" + mOrderList.size());
            for (int i = 0; i < mOrderList.size(); i++) {
                LogUtil.i(TAG, "orderId---->" + mOrderList.get(i).getOrderId());
                if (mOrderList.get(i).getOrderId().contains(text.trim())
                        || mOrderList.get(i).getNickname().contains(text.trim())) {
                    LogUtil.i(TAG, "getResultData03---->" + text.trim());
                    resultData.add(mOrderList.get(i));
                    LogUtil.i(TAG, "getResultData04---->" + resultData);
                    // The adapter gets the growing result list on every pass, matched or not, so
                    // after the loop it holds all matches.
                    mOrderAdapter.addOrReplaceData(resultData, SearchTypeEnum.NEW);
                } else {
                    mOrderAdapter.addOrReplaceData(resultData, SearchTypeEnum.NEW);
                }
            }

        }
        // 更新
        if (mOrderAdapter == null) {
            LogUtil.i(TAG, "getResultData05---->" + resultData);
            mOrderAdapter = new OrderAdapter(mContext, this);
            mOrderAdapter.addOrReplaceData(resultData, SearchTypeEnum.NEW);

        } else {
            mOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        // 更新autoData
        getAutoCompleteData(text);
    }

    @Override
    public void onSearch(String text) {
        // 更新resultData的数据
        getResultData(text);

        mListView.setVisibility(View.VISIBLE);
        // 第一次获取结果 还未配置适配器
        if (mListView.getAdapter() == null) {
            mListView.setAdapter(mOrderAdapter);
        } else {
            // 更新搜索结果
            mOrderAdapter.notifyDataSetChanged();
        }

        // The completion toast is shown even when nothing matched.
        TastyToast.makeText(mContext, "搜索完成!", 1, 1);

    }


}
