/*
 * Fetches pages of Balance records for the logged-in user's fish site through DataManager and
 * shows them in a list inside a pull-to-refresh frame. addItemInContainer restarts at page 1 for
 * NEW or asks for the next page for OLD, then passes each successful page and the search type to
 * the adapter's addOrReplaceData. initView must run first, because it creates the adapter and list
 * that the callbacks use. Its scroll listener asks for OLD pages when the last row shows, and a
 * row tap opens the detail screen with that row's Balance. mBalanceList is shared by the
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
import com.velvotix.app.business.adapter.SaveFishRankAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.Balance;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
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
 * 存鱼排行榜Presenter
 */
public class SaveFishRankPresenter extends BaseHelp {

    private static final String TAG = SaveFishRankPresenter.class.getSimpleName();

    /**
     * Serves both as the request size and as the threshold for whether another page may exist; it
     * is static and not final, so any change reaches every instance.
     */
    private static int PAGE_NUM = 10;                /**每页显示条数  **/
    /**
     * Holds the last tapped record; only the click handler sets it.
     */
    private Balance mBalance;
    /**
     * Holds the most recently received page until a row tap replaces it with the adapter's whole
     * list; the scroll check reads its size.
     */
    private List<Balance> mBalanceList;
    private DataManager mDataManager;
    private int startIndex = 0;
    /**
     * 记录当前页
     */
    private int currentPag = 0;

    /**
     * The stored view is where initView finds the frame and list by id, so its layout must contain
     * those ids.
     */
    public SaveFishRankPresenter(BaseActivity activity, Context context, View view, DataManager mDataManager) {
        super(activity, context);
        this.view = view;
        this.mDataManager = mDataManager;
        this.context = context;
    }

    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {
        // NEW resets the counter, so the request below becomes page 1 at offset 0.
        if(searchType == SearchTypeEnum.NEW){
            startIndex = 0;
            currentPag = 0;
        }
        // With no DataManager the call does nothing and shows no message.
        if (mDataManager != null){
            // Made final so the callback can commit it; for example, a currentPag of 2 gives a
            // requestPag of 3.
            final int requestPag = currentPag + 1;

            Login login = CacheManger.getInstance().getLoginInfo(context);
            // A missing login ends the call before any request, so no page is requested.
            if (login == null ){
                UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
                return;
            }

            // The offset is derived from the page counter. For example, with a page size of 10,
            // page 1 starts at 0 and page 3 starts at 20. The counter is advanced only after a page
            // arrives, so a failed request or a missing login consumes no page number.
            mDataManager.setBalance(login.getFishSiteId(), (requestPag - 1) * PAGE_NUM, PAGE_NUM).enqueue(new Callback<HttpResult<List<Balance>>>() {

                @Override
                public void onResponse(Call<HttpResult<List<Balance>>> call, Response<HttpResult<List<Balance>>> response) {
                    LogUtil.i(TAG, "存鱼code--->" + response.code());
                    // Only HTTP 200 with body status 0 is accepted; any other code or status
                    // leaves the counter and the list as they were.
                    if (200 == response.code() && response.body().getStatus() == 0){
                        currentPag = requestPag;
                        mBalanceList = new ArrayList<Balance>();
                        mBalanceList = response.body().getBody();
                        LogUtil.i(TAG, "存鱼排行榜---->" + mBalanceList.toString());
                        // Passes on the searchType of the call that started this request.
                        adapter.addOrReplaceData(mBalanceList, searchType);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Balance>>> call, Throwable throwable) {
                    // On a network failure the page number stays the same, so the next trigger
                    // asks for the same page again.
                    LogUtil.i(TAG, "存鱼排行榜请求状态--->" + throwable.getMessage());
                }
            });
        }

    }

    @Override
    public void initView() {
        LogUtil.e(TAG, "------> initView");
        ptrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.ptr_frame_save_fish);

        listView = (ListView) view.findViewById(R.id.listview_save_fish);

        // The callbacks in addItemInContainer use this adapter, so a response can only be shown
        // once initView has run.
        adapter = new SaveFishRankAdapter(baseActivity);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                LogUtil.e(TAG, "--------> pos = " + pos);
                Bundle bundle = new Bundle();
                // Indexes the adapter's list with the clicked position and leaves that list in
                // mBalanceList.
                mBalanceList = adapter.getDataList();
                mBalance = mBalanceList.get(pos);
                // Balance must be Serializable for putSerializable to accept it; the record is
                // passed under the key "balance".
                bundle.putSerializable("balance", mBalance);
                UIHelper.startActivity(baseActivity, SaveFishInfoDetailActivity.class, bundle);
            }
        });

        initUItraPTR();
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    // 0 is AbsListView.SCROLL_STATE_IDLE, so this runs once scrolling stops rather
                    // than on every scroll frame.
                    if (i == 0){
                        // For example, with 10 rows the count is 10 and the last visible position
                        // must be 9.
                        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1){
                            LogUtil.e(TAG, "---------->加载更多");
                            // Fetches another page only after scrolling stops and the last page came
                            // back full. For example, a page of 7 with a page size of 10 stops further
                            // loading. This check runs only when the last row is visible.
                            if(mBalanceList != null && mBalanceList.size() >= PAGE_NUM){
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
     * Loads one page at an explicit offset and size, always as NEW, and leaves currentPag
     * unchanged, so a later OLD load still follows the counter; for example, index 30 with pageNum
     * 10 shows rows 30 to 39.
     */
    public void saveFishRank(int siteFishId, int index, int pageNum){

        // Unlike addItemInContainer, this does no DataManager null check and no login check.
        mDataManager.setBalance(siteFishId,index, pageNum).enqueue(new Callback<HttpResult<List<Balance>>>() {

            @Override
            public void onResponse(Call<HttpResult<List<Balance>>> call, Response<HttpResult<List<Balance>>> response) {
                LogUtil.i(TAG, "存鱼code--->" + response.code()  );
                // Uses the same acceptance rule as addItemInContainer: HTTP 200 and body status 0.
                if (200 == response.code() && response.body().getStatus() == 0){
                    mBalanceList = new ArrayList<Balance>();
                    mBalanceList = response.body().getBody();
                    LogUtil.i(TAG, "存鱼排行榜---->" + mBalanceList.toString());
                    adapter.addOrReplaceData(mBalanceList, SearchTypeEnum.NEW);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<HttpResult<List<Balance>>> call, Throwable throwable) {
                LogUtil.i(TAG, "存鱼排行榜请求状态--->" + throwable.getMessage());
            }
        });
    }

}
