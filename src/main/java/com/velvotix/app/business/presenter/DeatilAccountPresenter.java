/*
 * Fills a wallet detail list from DataManager.setDetailAccount in pages of PAGE_NUM rows. A
 * pull-to-refresh header reloads from the start, and a scroll listener fetches the next page at
 * the bottom of the list. initView must run first, since it creates the adapter the callbacks use.
 * Each request sends the site id from the cached login and the getUseTime of the last row of the
 * previous page. loadingMore stays set while a request is pending, so the scroll listener does not
 * send a second one.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvotix.app.business.adapter.DetailAccountAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.NewDetailAccount;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeatilAccountPresenter {

    private static final int PAGE_NUM = 10;
    private static final int SOURCE = 2;
    /**
     * Starts empty, not null. After each successful response it holds only the newest page, which
     * drives both the next cursor and the end-of-list check.
     */
    private List<NewDetailAccount> mAccountList = new ArrayList<>();
    private PtrFrameLayout ptrFrameLayout;
    /**
     * Cursor sent to the server: 0 for a fresh load, otherwise the getUseTime of the last row
     * received.
     */
    private long startIndex = 0;
    private int currebtPage = 0;
    private DataManager mDataManager;
    private Context context;
    private DetailAccountAdapter adapter;
    private ListView listView;
    private static final String TAG = "DeatilAccountPresenter";
    private BaseActivity baseActivity;
    /**
     * Last value passed to setAccountList, replayed by the scroll and refresh handlers.
     */
    private int type = 15;
    /**
     * True from enqueue until either callback runs; the scroll listener reads it to skip
     * overlapping requests.
     */
    private boolean loadingMore = false;

    public DeatilAccountPresenter(Context context,
                           ListView mListView,
                           PtrFrameLayout mPtrFrameLayout,
                           DataManager mDataManager) {
        this.ptrFrameLayout = mPtrFrameLayout;
        this.mDataManager = mDataManager;
        this.listView = mListView;
        this.context = context;
    }

    public void initView() {
        initUItraPTR();
        adapter = new DetailAccountAdapter(context);
        listView.setAdapter(adapter);
        // Item clicks only log the position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e(TAG, "---------> pos = " + position);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Reaching the last row writes a log entry and, when the last page held
                        // at least PAGE_NUM rows and no request is pending, fetches the next page.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            LogUtil.i(TAG, "order" + "----->" + "加载更多数据！");
                            if (!loadingMore && mAccountList != null && mAccountList.size() >= PAGE_NUM) {
                                setAccountList(type , SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    protected void initUItraPTR() {
        MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the padding is 15dp above and 10dp below,
        // converted to pixels.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0,
                DensityUtil.dip2px(context, 15),
                0,
                DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(
                    PtrFrameLayout frame,
                    View content,
                    View header) {
                // A pull starts a refresh only when the list cannot scroll further up.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A refresh reloads from cursor 0, and the header closes after a fixed 2000 ms
                // whether or not the response has arrived.
                setAccountList(type , SearchTypeEnum.NEW);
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
     * With OLD, mAccountList must hold at least one row, since the cursor is read from its last
     * row. The scroll listener only calls with OLD once the list holds PAGE_NUM or more rows.
     */
    public void setAccountList( int type,SearchTypeEnum searchTypeEnum) {

        this.type = type ;

        if (searchTypeEnum == SearchTypeEnum.NEW) {
            startIndex = 0;
        } else {
            // A previous page whose last row has getUseTime 1600 makes the next request start from
            // 1600.
            startIndex = mAccountList.get(mAccountList.size() - 1).getUseTime();
        }
        if (mDataManager != null) {
            // The site id comes from the cached login. Without a login the user is told to log in
            // again, and neither a request nor the loading flag is set.
            Login login = CacheManger.getInstance().getLoginInfo(context);
            if (login == null) {
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            }else{
                // Set before enqueue so a scroll stop during the request cannot start another
                // page.
                loadingMore = true;
                mDataManager.setDetailAccount(login.getSite().getFishSiteId(),
                        startIndex,
                        PAGE_NUM).enqueue(new Callback<HttpResult<List<NewDetailAccount>>>() {
                    @Override
                    public void onResponse(
                            Call<HttpResult<List<NewDetailAccount>>> call,
                            Response<HttpResult<List<NewDetailAccount>>> response) {
                        loadingMore = false;
                        LogUtil.i(TAG, "钱包明细code---->" + response.code());
                        if (200 == response.code()) {
                            HttpResult<List<NewDetailAccount>> body = response.body();
                            LogUtil.i(TAG, "钱包明细status---->" + body.getStatus());
                            if(body.getStatus() == 0){
                                LogUtil.i(TAG, "钱包明细---->" + body.getBody().toString());
                                // The field is replaced by this page, so a page shorter than
                                // PAGE_NUM stops further scroll loading.
                                mAccountList = body.getBody();
                                adapter.addOrReplaceData(mAccountList, searchTypeEnum);
                                adapter.notifyDataSetChanged();
                            }else {
                                // A non-zero status and a non-200 code show the same error toast,
                                // while a transport failure below only logs.
                                TastyToast.makeText(context,"请求失败",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                            }
                        } else {
                            TastyToast.makeText(context,"请求失败",TastyToast.LENGTH_LONG,TastyToast.ERROR);
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<HttpResult<List<NewDetailAccount>>> call,
                            Throwable t) {
                        // Clearing the flag lets the next scroll stop retry with the same cursor,
                        // since mAccountList was not changed.
                        loadingMore = false;
                        LogUtil.i(TAG, "钱包请求失败--->" + t.getMessage());
                    }
                });
            }
        }

    }
}
