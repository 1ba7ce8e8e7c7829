/*
 * Loads a user's stored-fish records into a list through DataManager.setDetailFish with offset
 * paging, on top of BaseHelp, which supplies the ptrFrameLayout and adapter fields and
 * initUItraPTR. addItemInContainer derives the offset from a page counter and reads the site and
 * user ids from IFishInfoView on each call. saveDetailFish sends a caller-given offset and size
 * and shows the result as a fresh list. Both methods change currentPage, so each affects the
 * other's next offset. mLoading is set during an addItemInContainer request so the scroll listener
 * does not stack requests.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.velvotix.app.business.adapter.DetailSaveFishAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.DetailFish;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IFishInfoView;
import com.velvotix.app.business.utils.LogUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailFishPresenter extends BaseHelp {
    private static final int PAGE_NUM = 10;
    /**
     * Holds only the latest page received; its size decides whether the scroll listener asks for
     * more.
     */
    private List<DetailFish> mFishList = new ArrayList<>();
    private DataManager mDataManager;
    private Context mContext;
    private int siteId;
    private long userId;
    private static final String TAG = "DetailFishPresenter";
    private int startIndex = 0;
    /**
     * Count of pages requested so far. Both loading methods add to it, and only addItemInContainer
     * steps it back when a request does not succeed.
     */
    private int currentPage = 0;
    private boolean mLoading = false;
    private IFishInfoView iFishInfoView;
    private ListView mListView;

    public DetailFishPresenter(BaseActivity baseActivity,Context context,
            IFishInfoView iFishInfoView, ListView listView,
                               DataManager mDataManager, PtrFrameLayout mPtrFrameLayout){
        super(baseActivity,context);
        this.mDataManager = mDataManager;
        // Assigns the ptrFrameLayout field inherited from BaseHelp.
        ptrFrameLayout = mPtrFrameLayout;
        this.iFishInfoView = iFishInfoView;
        mListView = listView;
        mContext = context;
    }

    @Override
    public void initView() {
        initUItraPTR();
        adapter = new DetailSaveFishAdapter(mContext);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch(scrollState) {
                    //当屏幕停止滚动时
                    case SCROLL_STATE_IDLE:
                        // The last row is visible when the last visible position equals the count
                        // minus one, for example position 9 of 10 rows.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            LogUtil.i(TAG, "order" + "----->" + "加载更多数据！");
                            // The next page is requested on an idle stop at the last row, when no request
                            // is pending and the last page was full, that is, held at least PAGE_NUM rows.
                            if(!mLoading && mFishList != null && mFishList.size() >= PAGE_NUM){
                                addItemInContainer(SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void addItemInContainer(SearchTypeEnum searchType) {
        // NEW zeroes the counter, so the increment below gives page 1 and offset 0.
        if(searchType == SearchTypeEnum.NEW){
            startIndex = 0;
            currentPage = 0;
        }
        if (mDataManager != null) {
            // The counter is incremented before the call, so page n maps to offset (n - 1) *
            // PAGE_NUM. For example, the third call sends offset 20, and a failed call steps the
            // counter back.
            currentPage ++;
            mLoading = true;
            mDataManager.setDetailFish(iFishInfoView.getFishSiteId(),
                    iFishInfoView.getUserId_2(),
                    (currentPage - 1) * PAGE_NUM,
                    PAGE_NUM).enqueue(new Callback<HttpResult<List<DetailFish>>>() {
                @Override
                public void onResponse(
                        Call<HttpResult<List<DetailFish>>> call,
                        Response<HttpResult<List<DetailFish>>> response) {
                    mLoading = false;
                    if (200 == response.code()) {
                        if(response.body().getStatus() == 0){
                            mFishList = response.body().getBody();
                            LogUtil.i(TAG, "个人存鱼明细----->" + mFishList.toString());
                            adapter.addOrReplaceData(mFishList, searchType);
                            adapter.notifyDataSetChanged();
                            // Returning here skips the decrement below, so only a success keeps
                            // the page count.
                            return;
                        }
                    }
                    // A non-200 code or a non-zero status lands here and undoes the increment, so
                    // the next scroll stop asks for the same offset again.
                    currentPage --;
                }
                @Override
                public void onFailure(
                        Call<HttpResult<List<DetailFish>>> call,
                        Throwable t) {
                    mLoading = false;
                    currentPage --;
                    LogUtil.i(TAG, "个人存鱼失败信息---->" + t.getMessage());
                }
            });
        }
    }

    /**
     * Adds one to currentPage without using it for the offset. From a fresh presenter,
     * saveDetailFish(site, user, 0, 10) leaves the counter at 1, so the next OLD load moves it to
     * 2 and sends offset 10.
     */
    public void saveDetailFish(int siteId,long userId,int start,int size) {
        this.userId = userId;
        this.siteId = siteId;
        currentPage++;
        mDataManager.setDetailFish(siteId,userId,start,size).enqueue(new Callback<HttpResult<List<DetailFish>>>() {
            @Override
            public void onResponse(
                    Call<HttpResult<List<DetailFish>>> call,
                    Response<HttpResult<List<DetailFish>>> response) {
                if (200 == response.code()) {
                    if(response.body().getStatus() == 0){
                        mFishList = response.body().getBody();
                        LogUtil.i(TAG, "个人存鱼明细----->" + mFishList.toString());
                        // Results always reach the adapter as NEW, whatever start was passed.
                        adapter.addOrReplaceData(mFishList, SearchTypeEnum.NEW);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(
                    Call<HttpResult<List<DetailFish>>> call,
                    Throwable t) {
                // A failure only logs; the counter and mLoading keep their values.
                LogUtil.i(TAG,"个人存鱼失败信息---->" + t.getMessage());
            }
        });
    }

}
