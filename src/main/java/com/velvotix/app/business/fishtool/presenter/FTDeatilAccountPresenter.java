/*
 * Loads the shop's wallet records page by page into a ListView and refreshes them by
 * pull-to-refresh. initView must run first: it sets up the refresh header, creates the adapter
 * that setAccountList writes into, and adds the scroll listener that asks for the next page. Pages
 * are keyed by createTime. A refresh starts from 0, while loading more starts from the createTime
 * of the last record of the most recently fetched page, which mAccountList holds.
 */
package com.velvotix.app.business.fishtool.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.adapter.FTDetailAccountAdapter;
import com.velvotix.app.business.fishtool.bean.FishToolWallet;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 调用接口获取调用流水
 */

public class FTDeatilAccountPresenter {


    private final static String TAG = "DeatilAccountPresenter";
    private Context context;
    private PtrFrameLayout ptrFrameLayout;
    private DataManager mDataManager;
    private ListView listView;
    private BaseActivity baseActivity;
    private FTDetailAccountAdapter adapter;
    /**
     * Holds only the last page returned, not everything shown; its size decides whether another
     * page may exist and its last item gives the next start point.
     */
    private List<FishToolWallet> mAccountList = new ArrayList<>();
    private long startIndex = 0;
    /**
     * Matches the page size of 10 sent in setAccountList; a page shorter than this is taken as the
     * last one, so scrolling stops asking for more.
     */
    private static final int  PAGE_NUM = 10;
    private int currebtPage = 0;
    /**
     * Stored by setAccountList and reused by refresh and paging; the request itself does not send
     * it.
     */
    private int type = 15;//消费类型
    private static final int SOURCE = 2;


    public FTDeatilAccountPresenter(Context context, ListView listView, PtrFrameLayout ptrFrameLayout,DataManager mDataManager) {
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = mDataManager;
        this.listView = listView;
        this.context = context;
    }

    /**
     * The adapter is created here, so setAccountList must not complete a request before this runs.
     */
    public void initView() {
        initUItraPTR();
        adapter = new FTDetailAccountAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                LogUtil.e(TAG, "---------> pos = " + pos);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    case SCROLL_STATE_IDLE:
                        // Paging goes on only when the list has reached its end and the page-size
                        // test below passes.
                        if (absListView.getLastVisiblePosition() != (absListView.getCount() - 1)) {
                            return;
                        }
                        LogUtil.i(TAG, "order----->加载更多数据！");
                        //如果数据总数少于pageSize，返回
                        if (mAccountList == null || mAccountList.size() < PAGE_NUM) {
                            return;
                        }
                        //加载下一页，每页pageSize条数据
                        setAccountList(type, SearchTypeEnum.OLD);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;

                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    protected void initUItraPTR() {
        // header
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and
        // wraps its height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15f), 0, DensityUtil.dip2px(context, 10f));
        header.setPtrFrameLayout(ptrFrameLayout);

        ptrFrameLayout.disableWhenHorizontalMove(true);//水平时，不能左右滚动
        ptrFrameLayout.setLoadingMinTime(1000);//设置UI悬停的最短时间
        ptrFrameLayout.setDurationToCloseHeader(1500);//关闭头时是动画时间
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler(){
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the content cannot scroll further up, i.e. it is at
                // its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The header is closed after a fixed 2000 ms, whether or not the request has
                // returned by then.
                setAccountList(type, SearchTypeEnum.NEW);
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }



    public void setAccountList(int type, final SearchTypeEnum search) {
        this.type = type;
        // NEW restarts from 0. OLD reads the last record of mAccountList, so it needs a non-empty
        // list; the scroll listener calls it only when that list holds at least PAGE_NUM records.
        if(search == SearchTypeEnum.NEW){
            startIndex = 0;
        }else{
            startIndex = mAccountList.get(mAccountList.size() - 1).getCreateTime();
        }
        if (mDataManager != null) {
            Login info = CacheManger.getInstance().getLoginInfo(context);
            if (info == null) {
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            } else {
                // Nothing is sent when mDataManager is null. Without a cached login only a toast
                // is shown.
                mDataManager.setFishToolWallet(info.getShop().getShopId(), startIndex, 10).enqueue(new Callback<HttpResult<List<FishToolWallet>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<FishToolWallet>>> call, Response<HttpResult<List<FishToolWallet>>> response) {
                        LogUtil.e(TAG, "setFishToolWallet code = " + response.code());
                        if (200 == response.code()) {
                            LogUtil.e(TAG, "setFishToolWallet status = " + response.body().getStatus());
                            if (response.body().getStatus() == 0) {
                                // The new page replaces mAccountList, and the adapter gets it
                                // together with the mode. Non-200 codes, non-zero status and
                                // network failures leave both the list and the adapter unchanged.
                                mAccountList = response.body().getBody();
                                LogUtil.e(TAG, "setFishToolWallet body = " + response.body().getBody().toString());
                                adapter.addOrReplaceData(mAccountList,search);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<List<FishToolWallet>>> call, Throwable t) {
                        LogUtil.e(TAG, "setFishToolWallet error = " + t.getMessage());
                    }
                });
            }
        }
    }

}
