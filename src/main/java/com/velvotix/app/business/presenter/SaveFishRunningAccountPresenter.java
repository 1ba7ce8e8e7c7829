/*
 * Fetches pages of SaveFishRunningAcc records for the logged-in user's fish site and shows them in
 * a list inside a pull-to-refresh frame. addItemInContainer works out the offset from a page
 * counter and moves the counter forward only on a successful response. On success it passes the
 * page and the search type to the adapter. initView must run first, because it builds the adapter
 * that responses fill. It also loads another page when scrolling stops at the last row after a
 * full page, and opens the detail screen for a tapped row. mFishRunningAccList is shared by the
 * callbacks, the scroll check and the click handler.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.SaveFishInfoDetailActivity;
import com.velvotix.app.business.adapter.SaveFishRunningAccAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.SaveFishRunningAcc;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 存鱼流水记录Presenter
 */
public class SaveFishRunningAccountPresenter extends BaseHelp {

    private static final String TAG = SaveFishRunningAccountPresenter.class.getSimpleName();

    /**
     * Set from the same arguments as the inherited context and baseActivity, which the methods
     * below use instead.
     */
    private Context mContext;
    private BaseActivity mBaseActivity;

    private DataManager mDataManager;

    /**
     * Serves both as the request size and as the "another page may exist" threshold; it is static
     * and not final, so a change reaches every instance.
     */
    protected static int PAGE_NUM = 10;                /**每页显示条数  **/
    private SaveFishRunningAcc saveFishRunningAcc;
    /**
     * Starts empty rather than null, so a scroll to the end before the first load sees size 0 and
     * requests nothing.
     */
    private List<SaveFishRunningAcc> mFishRunningAccList = new ArrayList<>();

    private int startIndex = 0;
    /**
     * 0 means nothing has been loaded yet; after a success it holds the page number that was last
     * received.
     */
    private int currPage = 0;

    public SaveFishRunningAccountPresenter(BaseActivity activity, Context context, View view, DataManager dataManager) {
        super(activity, context);
        mContext = context;
        mBaseActivity = activity;
        this.view = view;
        mDataManager = dataManager;
    }

    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {
        if(searchType == SearchTypeEnum.NEW){
            startIndex = 0;
            currPage = 0;
        }
        // Worked out before the DataManager and login checks, so the log line below shows the
        // offset even when no request is sent.
        final int requestPage = currPage + 1;

        LogUtil.i(TAG,"开始数据下标---》" + (requestPage - 1) * PAGE_NUM);
        if (mDataManager != null){
            final Login login = CacheManger.getInstance().getLoginInfo(context);
            // With no cached login the user sees a message and the counter stays the same.
            if (login == null){
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
                return;
            }

            // The offset comes from the counter. For example, with a page size of 10, page 2 asks
            // for rows 10 to 19. The counter advances only when the page arrives.
            mDataManager.setFishRunningAcc(
                    login.getFishSiteId(),
                    (requestPage - 1) * PAGE_NUM,
                    PAGE_NUM).enqueue(new Callback<HttpResult<List<SaveFishRunningAcc>>>() {

                @Override
                public void onResponse(Call<HttpResult<List<SaveFishRunningAcc>>> call, Response<HttpResult<List<SaveFishRunningAcc>>> response) {

                    // Any other HTTP code or body status is dropped silently, with no change to
                    // the counter or the list.
                    if (200 == response.code() && 0 == response.body().getStatus()) {
                        LogUtil.i(TAG, "存鱼流水记录--->" + response.body().getBody());
                        currPage = requestPage;
                        // Holds only the new page, not the full list, so the scroll check looks at
                        // the size of the last page.
                        mFishRunningAccList = response.body().getBody();
                        adapter.addOrReplaceData(mFishRunningAccList, searchType);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<SaveFishRunningAcc>>> call, Throwable throwable) {
                    // A failure changes nothing, so the next scroll trigger asks for the same page
                    // again.
                    LogUtil.i(TAG,"存鱼流水失败" + throwable.getMessage());
                }
            });
        }

    }

    @Override
    public void initView() {
        LogUtil.e(TAG, "------> initView");
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_frame_running_acc);

        listView = (ListView) view.findViewById(R.id.listview_running_acc);

        // The response callbacks write into this adapter, so initView must come before any load.
        adapter = new SaveFishRunningAccAdapter(baseActivity);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                LogUtil.e(TAG, "--------> pos = " + pos);
                Bundle bundle = new Bundle();
                // After a tap, the field holds the adapter's full list instead of the last page,
                // and the scroll check then reads that size.
                mFishRunningAccList = adapter.getDataList();
                saveFishRunningAcc = mFishRunningAccList.get(pos);
                // SaveFishRunningAcc must be Serializable for putSerializable; it is passed under
                // the key "saveFishAccount".
                bundle.putSerializable("saveFishAccount", saveFishRunningAcc);
                UIHelper.startActivity(baseActivity, SaveFishInfoDetailActivity.class, bundle);
            }
        });

        initUItraPTR();

        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    // 0 is AbsListView.SCROLL_STATE_IDLE; for example, with 25 rows this needs a
                    // last visible position of 24.
                    if (scrollState == 0){
                        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1){
                            LogUtil.e(TAG, "---------->加载更多");
                            // A page of 7 with a page size of 10 ends further loading; a full page
                            // of 10 requests the next one.
                            if(mFishRunningAccList != null && mFishRunningAccList.size() >=  PAGE_NUM){
                                addItemInContainer(SearchTypeEnum.OLD); // 显示数据
                            }
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                }
            });
        }


    }

    /**
     * Loads one page at the given offset and size, always as NEW, and does not touch currPage, so
     * a later OLD load continues from the counter.
     */
    public void setFishRunningAcc(int fishSiteId, int index, int pageSize){
        // Calls mDataManager with no null check and no login check.
        mDataManager.setFishRunningAcc(fishSiteId, index, pageSize).enqueue(new Callback<HttpResult<List<SaveFishRunningAcc>>>() {

            @Override
            public void onResponse(Call<HttpResult<List<SaveFishRunningAcc>>> call, Response<HttpResult<List<SaveFishRunningAcc>>> response) {

                if (200 == response.code() && 0 == response.body().getStatus()){
                    mFishRunningAccList = response.body().getBody();
                    adapter.addOrReplaceData(mFishRunningAccList, SearchTypeEnum.NEW);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<SaveFishRunningAcc>>> call, Throwable throwable) {
                LogUtil.i(TAG,"存鱼流水失败" + throwable.getMessage());
            }
        });
    }
}
