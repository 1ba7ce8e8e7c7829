/*
 * Loads the logged-in user's system messages page by page into a list view. initView has to run
 * first: it creates the adapter and an empty message list, and it installs a scroll listener. When
 * scrolling stops at the bottom, that listener asks addItemInContainer for older messages.
 * addItemInContainer takes its paging cursor from the last message held, requests a page through
 * DataManager and hands the result to the adapter. mMessageList holds only the page fetched most
 * recently, so each cursor comes from that page.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.velvotix.app.business.adapter.MyMessageAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseHelp;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.SystemMessage;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.ValidateUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagePresenter extends BaseHelp {
    private static final String TAG = "SystemMessagePresenter";
    /**
     * Cursor sent to the server: 0 asks for the newest page, otherwise it is the id of the last
     * message held.
     */
    private int startIndex = 0;
    private List<SystemMessage> mMessageList;
    private DataManager mDataManager;

    RelativeLayout rlNoData;

    /**
     * The context is cast to BaseActivity, so passing any other Context throws ClassCastException.
     */
    public MessagePresenter(Context context, PtrFrameLayout ptrFrameLayout, ListView listView, DataManager dataManager) {
        super((BaseActivity) context, context);
        this.ptrFrameLayout = ptrFrameLayout;
        rlNoData = rlNoData;
        this.listView = listView;
        this.mDataManager = dataManager;
    }


    @Override
    public void initView() {
        initUItraPTR();
        mMessageList = new ArrayList<>();
        adapter = new MyMessageAdapter(context);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断是否滚动到底部
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            // Further paging runs only after a full page, so a page shorter than
                            // PAGE_NUM stops scroll-triggered requests.
                            if(mMessageList != null && mMessageList.size() >= PAGE_NUM) {
                                addItemInContainer(SearchTypeEnum.OLD);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void addItemInContainer(final SearchTypeEnum searchType) {
        if(ValidateUtil.isNull(mMessageList)) {
            startIndex = 0;
        } else {
            // If the last message held has id 57, the next request asks for messages starting from
            // cursor 57.
            startIndex = mMessageList.get(mMessageList.size() - 1).getId();
        }
        // A NEW request always restarts from cursor 0, whatever is already loaded.
        if(searchType == SearchTypeEnum.NEW) {
            startIndex = 0;
        }

        if (mDataManager != null) {
            Login login = CacheManger.getInstance().getLoginInfo(context);

            // Without cached login info no request is sent and the list stays as it is.
            if (null != login) {
                mDataManager.setSystemMessage(login.getUserId(), "B", startIndex, PAGE_NUM)
                        .enqueue(new Callback<HttpResult<List<SystemMessage>>>() {
                            @Override
                            public void onResponse(Call<HttpResult<List<SystemMessage>>> call,
                                                   Response<HttpResult<List<SystemMessage>>> response) {
                                // The page counts as a success only when the HTTP code is 200 and
                                // the body status is 0. Any other reply, and any network failure,
                                // leaves the list and the adapter unchanged.
                                if (200 == response.code() && response.body().getStatus() == 0) {
                                    // The fetched page replaces mMessageList rather than extending
                                    // it, so the next cursor is taken from this page's last item.
                                    mMessageList = response.body().getBody();
                                    adapter.addOrReplaceData(mMessageList, searchType);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call<HttpResult<List<SystemMessage>>> call,
                                                  Throwable t) {

                            }
                        });

            }

        }


    }


}
