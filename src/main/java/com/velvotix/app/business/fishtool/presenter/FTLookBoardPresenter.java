/*
 * Shows a shop's board data in a load-more list with pull-to-refresh. initView wires up the
 * adapter and the load-more listener. addItemInContainer reads the cached login, requests the
 * board entries for its shop ID asynchronously through DataManager, and hands a successful result
 * to the adapter. Every response and failure ends the list's loading state.
 */
package com.velvotix.app.business.fishtool.presenter;

import android.content.Context;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.adapter.FTLookBoardAdapter;
import com.velvotix.app.business.fishtool.bean.FTLookBoardData;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTLookBoardPresenter extends BaseHelp
{
    private static final String TAG = FTLookBoardPresenter.class.getSimpleName();


    private LoadMoreListView mLoadMoreListView;

    /**
     * Holds the last list received from the server. It starts empty in initView and is replaced as
     * a whole on each successful fetch; the load-more listener checks its size.
     */
    private List<FTLookBoardData> mFTLookBoardDatas;

    private DataManager mDataManager;

    public FTLookBoardPresenter(BaseActivity baseActivity, Context context,LoadMoreListView loadMoreListView, PtrFrameLayout ptrFrameLayout,
                                DataManager dataManager)
    {
        super(baseActivity, context);
        this.mLoadMoreListView = loadMoreListView;
        this.mDataManager = dataManager;
        // ptrFrameLayout is inherited from BaseHelp rather than declared here.
        this.ptrFrameLayout = ptrFrameLayout;
    }



    @Override
    public void initView()
    {
        // 初始化下拉刷新控件
        initUItraPTR();
        // The adapter is an inherited field that addItemInContainer writes into, so initView is
        // expected to run before the first fetch.
        adapter = new FTLookBoardAdapter(context);
        mLoadMoreListView.setAdapter(adapter);
        mFTLookBoardDatas = new ArrayList<>();
        mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                LogUtil.i(TAG, "order----->加载更多数据！");
                // All three branches only end the load-more indicator. For example, with fewer
                // than PAGE_NUM entries the list counts as complete, and with more, nothing
                // further is requested either.
                if (mFTLookBoardDatas == null)
                {
                    mLoadMoreListView.onLoadMoreComplete();
                }
                else if (mFTLookBoardDatas.size() < PAGE_NUM)
                {
                    mLoadMoreListView.onLoadMoreComplete();
                }
                else
                {
                    // The request has no page or offset, so a further query would only return the
                    // same entries again.
                    mLoadMoreListView.onLoadMoreComplete();
                }

            }
        });
    }


    @Override
    public void addItemInContainer(final SearchTypeEnum searchType)
    {
        // The shop ID comes from the cached login, so without a login no request is sent and only
        // a toast is shown.
        final Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null)
        {
            UIHelper.ToastMessage(context, "登录信息缺失，请登录");
        }
        else
        {
            Call<HttpResult<List<FTLookBoardData>>> call = mDataManager.setFTLookBoardData(login.getShop().getShopId());
            call.enqueue(new Callback<HttpResult<List<FTLookBoardData>>>()
            {
                @Override
                public void onResponse(Call<HttpResult<List<FTLookBoardData>>> call, Response<HttpResult<List<FTLookBoardData>>> response)
                {
                    // This is called on every response, whatever the HTTP code, so the loading
                    // indicator never stays on.
                    mLoadMoreListView.onLoadMoreComplete();
                    LogUtil.e(TAG, "setFTLookBoardData code = " + response.code());

                    if (200 == response.code())
                    {
                        LogUtil.e(TAG, "setFTLookBoardData status = " + response.body().getStatus());

                        // Only status 0 updates the list; other statuses and non-200 codes leave
                        // the shown data as it is.
                        if (response.body().getStatus() == 0)
                        {
                            // This replaces the list reference outright, and searchType is passed
                            // to the adapter unchanged.
                            mFTLookBoardDatas = response.body().getBody();
                            adapter.addOrReplaceData(mFTLookBoardDatas,searchType);
                            adapter.notifyDataSetChanged();
                            mLoadMoreListView.onLoadMoreComplete();
                        }

                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<FTLookBoardData>>> call, Throwable t)
                {
                    // Network or parse failures are only logged, with no toast, and the shown list
                    // is left unchanged.
                    LogUtil.e(TAG, "setFTLookBoardData error = " + t.getMessage());
                    mLoadMoreListView.onLoadMoreComplete();
                }
            });
        }


    }


}
