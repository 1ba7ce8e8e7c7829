/*
 * Lets the user pick a background picture from a paged, pull-to-refresh list and save it for a
 * site, shop or person. initView wires up the refresh header, the adapter, row selection and
 * load-more. Both refresh and load-more go through getSiteOrShopPhoto, which keeps the next page
 * number in startIndex and the latest page in mItemsBeanList. A row click records chosePosition
 * and sets chosePhoto. setSiteOrShop sends the chosen image's id and type, and on success caches
 * the decoded picture under a key chosen by type and closes the activity with a result.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.velvotix.app.business.activity.ChoseSiteBgActivity;
import com.velvotix.app.business.adapter.ChoseSiteBgAdapter;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.SiteBg;
import com.velvotix.app.business.cache.ACache;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.Base64Util;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;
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

public class ChoseSiteBgPresenter {

    private static final String TAG = ChoseSiteBgPresenter.class.getSimpleName();
    /**
     * Also the load-more threshold: a list shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private Context context;
    private LoadMoreListView mLoadMoreListView;
    private PtrFrameLayout ptrFrameLayout;
    private DataManager mDataManager;

    private ChoseSiteBgAdapter mChoseSiteBgAdapter;
    /**
     * Holds the most recently received page; a row click replaces it with the adapter's full list,
     * and that is the list the load-more check measures.
     */
    private List<SiteBg.ItemsBean> mItemsBeanList;
    /**
     * One-based page number for the next request; it advances only after a successful response.
     */
    private int startIndex = 1;
    /**
     * Type from the last getSiteOrShopPhoto call, reused by refresh and load-more; it is sent
     * negated.
     */
    private int photoType = 1;

    // 操作状态
    private int chosePosition = -1;
    private boolean chosePhoto = false;


    public ChoseSiteBgPresenter(Context context, LoadMoreListView mLoadMoreListView, PtrFrameLayout ptrFrameLayout, DataManager mDataManager) {
        this.context = context;
        this.mLoadMoreListView = mLoadMoreListView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager = mDataManager;
    }

    /**
     * Must run before any getSiteOrShopPhoto call, because the response callback uses the adapter
     * created here.
     */
    public void initView() {
        initUItraPTR();
        mItemsBeanList = new ArrayList<SiteBg.ItemsBean>();
        mChoseSiteBgAdapter = new ChoseSiteBgAdapter(context);
        mLoadMoreListView.setAdapter(mChoseSiteBgAdapter);
        // Rows past the data count (such as a footer) are ignored and change neither chosePhoto
        // nor chosePosition.
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mItemsBeanList = mChoseSiteBgAdapter.getDataList();
                if (position < mItemsBeanList.size()) {
                    chosePosition = position;
                    chosePhoto = true;
                    mChoseSiteBgAdapter.changeSelected(position);
                }
            }
        });
        // Example: after a page of 7 items the footer is simply closed; after a full page of 10
        // the next page is requested with OLD.
        mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing has loaded yet, so the footer is closed without a request.
                if (mItemsBeanList == null) {
                    mLoadMoreListView.onLoadMoreComplete();
                }
                // 如果加载结果不足一页，则设置为加载完成，不再向服务器发出获取参数的请求
                else if (mItemsBeanList.size() < PAGE_SIZE) {
                    mLoadMoreListView.onLoadMoreComplete();
                } else {
                    getSiteOrShopPhoto(photoType, SearchTypeEnum.OLD);
                }
            }
        });
    }

    /**
     * 初始化PTR
     */
    protected void initUItraPTR() {
        // Sets up the pull-to-refresh header and handler; the header padding is 15dp at the top
        // and 10dp at the bottom.
        LogUtil.e(TAG, "----------> listview =  " + (mLoadMoreListView == null ? "null" : "listview"));
        final MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values: full width, natural
        // height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 10));
        header.setPtrFrameLayout(ptrFrameLayout);
        // 刷新时间
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // The spinner shows for at least 1000 ms, and the header takes 1500 ms to close.
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setDurationToCloseHeader(1500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content is already scrolled to its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A refresh reloads page 1, and the header is closed after 2000 ms whether or not
                // the response has arrived.
                getSiteOrShopPhoto(photoType, SearchTypeEnum.NEW);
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
     * Requests one page of pictures of the given type; the result goes to the adapter, and the
     * load-more footer is closed on any outcome.
     */
    public void getSiteOrShopPhoto(final int photoType, final SearchTypeEnum searchTypeEnum) {
        this.photoType = photoType;
        // Example: a NEW search, or no page loaded yet, resets to page 1 before the request.
        if (searchTypeEnum == SearchTypeEnum.NEW || ValidateUtil.isNull(mItemsBeanList)) {
            startIndex = 1;
        }
        if (mDataManager != null) {
            // The request uses the current page; startIndex moves to the next page only once this
            // page arrives. E.g. start 1 asks for page 1, leaving 2 on success.
            final int requestedIndex = startIndex;
            // The first argument is fixed at 1 and the photo type is sent negated.
            mDataManager.getSiteOrShopPhoto(1, -photoType, requestedIndex, PAGE_SIZE).enqueue(new Callback<HttpResult<SiteBg>>() {
                @Override
                public void onResponse(Call<HttpResult<SiteBg>> call, Response<HttpResult<SiteBg>> response) {
                    LogUtil.e(TAG, "getSiteOrShopPhoto code = " + response.code());
                    if (200 == response.code()) {
                        LogUtil.e(TAG, "getSiteOrShopPhoto status = " + response.body().getStatus());
                        if (response.body().getStatus() == 0) {
                            // The new page replaces mItemsBeanList, while the adapter appends it
                            // or replaces its rows depending on searchTypeEnum.
                            mItemsBeanList = response.body().getBody().getItems();
                            startIndex = requestedIndex + 1;
                            LogUtil.e(TAG, "getSiteOrShopPhoto data = " + mItemsBeanList.toString());
                            mChoseSiteBgAdapter.addOrReplaceData(mItemsBeanList, searchTypeEnum);
                            mChoseSiteBgAdapter.notifyDataSetChanged();
                        } else {
                            // A non-zero status shows the server's message, and startIndex stays
                            // where it was.
                            UIHelper.ToastMessage(context, response.body().getErrMsg());
                        }
                    }
                    // The footer is closed after any HTTP response, including non-200 ones, so
                    // load-more can fire again.
                    mLoadMoreListView.onLoadMoreComplete();
                }

                @Override
                public void onFailure(Call<HttpResult<SiteBg>> call, Throwable t) {
                    LogUtil.e(TAG, "getSiteOrShopPhoto error = " + t.getMessage());
                    mLoadMoreListView.onLoadMoreComplete();
                }
            });
        }
    }


    /**
     * Saves the selected picture for the target with the given id; it needs a prior row click.
     */
    public void setSiteOrShop(long id) {
        // With no selection, a toast asks the user to pick a picture and no request is sent.
        if (!chosePhoto) {
            TastyToast.makeText(context, "请选择图片", Toast.LENGTH_SHORT, 3);
        } else {
            // The callback reads the chosen item from this list, at chosePosition as it stands
            // when the response arrives.
            final List<SiteBg.ItemsBean> itemsBeen = mChoseSiteBgAdapter.getDataList();
            Map<String, String> param = new HashMap<>();
            // The request carries the picture's type, the target id and the picture id.
            param.put("type", String.valueOf(itemsBeen.get(chosePosition).getType()));
            param.put("id", String.valueOf(id));
            param.put("imgId", String.valueOf(itemsBeen.get(chosePosition).getId()));
            mDataManager.setSiteOrShopPhoto(param).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    LogUtil.e(TAG, "setSiteOrShop code = " + response.code());
                    if (200 == response.code()) {
                        LogUtil.e(TAG, "setSiteOrShop status = " + response.body().getStatus());
                        if (response.body().getStatus() == 0) {
                            // Clears the selection, so saving again needs a new click.
                            chosePhoto = false;
                            String imgBitmap = itemsBeen.get(chosePosition).getPicture();

                            if (!StringUtil.isNull(imgBitmap)) {
                                // The part of the picture string after its first comma is decoded
                                // from Base64 into a bitmap.
                                Bitmap bitmap = Base64Util.base64ToBitmap(imgBitmap.split(",")[1]);
                                LogUtil.e(TAG, "店铺图片----》" + itemsBeen.get(chosePosition).getType());
                                // The cache key depends on the type: 2 goes to siteImg, 4 to
                                // shopImg, 5 to personImg; other types are not cached.
                                if (2 == itemsBeen.get(chosePosition).getType()) {
                                    ACache.get(context).put("siteImg", bitmap);
                                } else if (4 == itemsBeen.get(chosePosition).getType()) {
                                    ACache.get(context).put("shopImg", bitmap);
                                } else if (5 == itemsBeen.get(chosePosition).getType()) {
                                    ACache.get(context).put("personImg", bitmap);
                                }
                            }
                            // Only when hosted by ChoseSiteBgActivity does it return result -1
                            // (Activity.RESULT_OK) and finish.
                            if (context instanceof ChoseSiteBgActivity) {
                                ((ChoseSiteBgActivity) context).setResult(-1);
                                ((ChoseSiteBgActivity) context).finish();
                            }
                        }
                    }
                }

                // Failures are only logged, so the selection stays and the user can press save
                // again.
                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    LogUtil.e(TAG, "setSiteOrShop error = " + t.getMessage());
                }
            });
        }
    }
}
