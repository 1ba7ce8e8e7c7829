/*
 * Loads a paged goods list into a ListView with pull-to-refresh, and sends status and amount
 * changes for single goods. Pulling down calls findGoodsList with NEW, which restarts at page 1.
 * Scrolling to the end while idle calls it with OLD for the next page, but only if the last page
 * was full. The fields status, currPage and goodsList carry the filter and paging position between
 * these calls. initView must run before any load, because the response callbacks use the adapter
 * it creates.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvotix.app.business.adapter.ShoppingAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Goods;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * document[商场]
 */

public class ShoppingPresenter {
    private static final String TAG = "ShoppingPresenter";
    /**
     * Page size and request limit. A page's offset is (page - 1) * PAGE_NUM, so page 3 starts at
     * 20.
     */
    protected static  int PAGE_NUM = 10;
    private Context context;
    private ListView listView;
    private PtrFrameLayout ptrFrameLayout;
    private BaseActivity baseActivity;
    private DataManager dataManager;
    private ShoppingAdapter adapter;
    /**
     * Last filter passed to findGoodsList. Load-more and the reload after updateGoodsStaus reuse
     * it.
     */
    private int status = 1;
    private int startIndex = 0;
    /**
     * Number of the last page that loaded successfully; 0 means none has loaded yet.
     */
    private int currPage = 0;
    /**
     * Replaced by each response, so it holds only the latest page, not every row shown. The
     * load-more size check depends on this.
     */
    private List<Goods> goodsList = new ArrayList<Goods>();

    public ShoppingPresenter(Context context, ListView listView, PtrFrameLayout ptrFrameLayout, DataManager dataManager) {
          this.context = context;
          // The context must be a BaseActivity, or this cast throws ClassCastException; the
          // loading indicator is shown and hidden through it.
          this.baseActivity = (BaseActivity) context;
          this.listView = listView;
          this.ptrFrameLayout = ptrFrameLayout;
          this.dataManager = dataManager;

    }


    /**
     * Must run before findGoodsList, since the response handlers call the adapter created here.
     */
    public void initView() {
        initUItraPTR();
        adapter = new ShoppingAdapter(context, this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG,"---------> pos = " + position);
            }
        });


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The last visible position equals count - 1 only when the final row is on
                    // screen.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        LogUtil.e(TAG,"---------->加载更多");
                        // A short latest page means there is nothing further to load. For example,
                        // 7 goods is fewer than 10, so no request is sent.
                        if (goodsList == null || goodsList.size() < PAGE_NUM)
                            return;
                        findGoodsList(status, SearchTypeEnum.OLD);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
    }

    protected void initUItraPTR() {
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and wraps its
        // height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);  // 解决横向滑动冲突
        // The spinner shows for at least 1000 ms, and the header then takes 1500 ms to close.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the content is scrolled to its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                findGoodsList(status, SearchTypeEnum.NEW);
                // The header is closed after a fixed 2000 ms, whether or not the request has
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
     * 查询商场列表
     */
    public void findGoodsList(int status, final SearchTypeEnum searchType) {
        // Stores the filter so that load-more and the reload after a status change request the
        // same set.
        this.status = status;
        // A NEW search restarts paging, so the first request is always page 1 (offset 0).
        if(searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
            currPage = 0;
        }
        // The page counter advances only when the page arrives, so a skipped or failed request
        // asks for the same page again.
        final int requestPage = currPage + 1;

        // These early returns come before showLoading, so an abandoned request never leaves the
        // indicator showing.
        if(dataManager == null)
           return;

        Login login = CacheManger.getInstance().getLoginInfo(context);

        if(login == null) {
            UIHelper.ToastMessage(context,"登录信息缺失,请重新登录");
            return;
        }

        baseActivity.showLoading();
        // The offset comes from requestPage. Page 1 gives offset 0 and page 2 gives 10, each with
        // a limit of PAGE_NUM.
        dataManager.findGoodsList(login.getFishSiteId(), status, (requestPage -1) * PAGE_NUM ,PAGE_NUM).enqueue(new Callback<HttpResult<List<Goods>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Goods>>> call, Response<HttpResult<List<Goods>>> response) {
                baseActivity.hiddenLoading();
                LogUtil.e(TAG,"------> findGoodsList code = " + response.code());
                HttpResult<List<Goods>> result = response.body();
                // The body is used only when the HTTP code is 200. Within it, a status of 0 marks
                // success.
                if(response.code() == 200) {
                    int status = result.getStatus();
                    LogUtil.e(TAG,"------> findGoodsList status = " + status);
                    if(status == 0) {
                        // currPage advances only here. On any error path it stays put, so the next
                        // load asks for the same page again.
                        currPage = requestPage;
                        goodsList = result.getBody();

                        for(Goods goods : goodsList){
                            LogUtil.e(TAG,"------findGoodsList  pid = " + goods.getpId());
                        }
                        // The adapter gets the page together with its searchType, and from these
                        // it decides how the rows change.
                        adapter.addOrReplaceData(goodsList,searchType);
                        adapter.notifyDataSetChanged();
                    } else {
                        TastyToast.makeText(context, result.getErrMsg(), 1, 3);
                    }
                } else {
                    TastyToast.makeText(context, "请求失败", 1, 3);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Goods>>> call, Throwable t) {
                // A transport failure only hides the indicator and shows the message; paging state
                // is unchanged.
                baseActivity.hiddenLoading();
                UIHelper.ToastMessage(context,t.getMessage());
            }
        });
    }



    /**
     * 渔场商品上下架
     */
    public void updateGoodsStaus(int goodId,int status){
        // The status parameter here is the goods' new status. It is separate from the list filter
        // field that the reload on success reads as ShoppingPresenter.this.status.
        baseActivity.showLoading();
        Map<String,String> params = new HashMap<>();
        params.put(ReqParamsCons.ID, "" + goodId);
        params.put(ReqParamsCons.STATUS,"" + status);
        dataManager.updateGoodsStaus(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG,"----> code = "+ response.code());
                baseActivity.hiddenLoading();
                HttpResult<String> result = response.body();
                if(response.code() == 200) {
                    if(result.getStatus() == 0) {
                        TastyToast.makeText(context, "修改成功", 1, 1);
                        // After a successful change, the list is reloaded from page 1 with the
                        // current filter, so the item shows its new status.
                        findGoodsList(ShoppingPresenter.this.status, SearchTypeEnum.NEW);
                    } else {
                        UIHelper.ToastMessage(context,result.getErrMsg());
                    }
                } else {
                    TastyToast.makeText(context, "请求失败", 1, 3);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                LogUtil.e(TAG,"----> error msg = "+ t.getMessage());
                baseActivity.hiddenLoading();
                UIHelper.ToastMessage(context,t.getMessage());
            }
        });
    }


    /**
     * 修改商品数量
     */
    public void updateGoodsAmount(final int goodId,final String amount,final CallBackListener<String> callBack){
        LogUtil.e(TAG,"-----> amount = "+ amount);
        // Both checks run before showLoading, so rejected input sends no request and never calls
        // the callback.
        if (!ValidateUtil.number(amount)) {
            TastyToast.makeText(context, "请输入数字", 1, 4);
            return;
        }

        if (StringUtil.isNull(amount)) {
            TastyToast.makeText(context, "请输入", 1, 4);
            return;
        }


        baseActivity.showLoading();
        Map<String,String> params = new HashMap<>();
        params.put(ReqParamsCons.ID, "" + goodId);
        params.put(ReqParamsCons.AMOUNT,"" + amount);
        dataManager.updateGoodsAmount(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG,"----> code = "+ response.code());
                baseActivity.hiddenLoading();
                HttpResult<String> result = response.body();
                if(response.code() == 200) {
                    if(result.getStatus() == 0) {
                        TastyToast.makeText(context, "修改成功", 1, 1);
                        // Each request that is sent ends in exactly one callback call with the
                        // submitted amount. onSuccess is called only for HTTP 200 with status 0,
                        // and onFailure for every other outcome.
                        callBack.onSuccess(0,0,amount);
                    } else {
                        UIHelper.ToastMessage(context,result.getErrMsg());
                        callBack.onFailure(0,0,amount);
                    }
                } else {
                    TastyToast.makeText(context, "请求失败", 1, 3);
                    callBack.onFailure(0,0,amount);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                LogUtil.e(TAG,"----> error msg = "+ t.getMessage());
                // On a transport failure the callback runs before the indicator is hidden. In
                // onResponse the indicator is hidden first.
                callBack.onFailure(0,0,amount);
                baseActivity.hiddenLoading();
                UIHelper.ToastMessage(context,t.getMessage());
            }
        });
    }
}
