/*
 * Drives a coupon detail list with pull-to-refresh and a load-more footer. It fetches pages of
 * CouponDetail through DataManager and hands each page to CouponDetailAdapter. initView must run
 * before any load, because it builds the adapter that the response callback writes to. Paging is
 * keyed by the getGetTime value of the last row of the latest page, while a NEW load sends 0. The
 * filters from the last loadMoreCouponDetail call are kept in fields and replayed by both the
 * footer and the pull gesture.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;
import android.view.View;

import com.velvotix.app.business.adapter.CouponDetailAdapter;
import com.velvotix.app.business.bean.CouponDetail;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DensityUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.ValidateUtil;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponDetailPresenter {

    private static final String TAG = CouponDetailPresenter.class.getSimpleName() ;
    /**
     * Rows asked for per request; a page with fewer rows is taken as the end of the list.
     */
    private static final int PAGE_SIZE = 10;
    private DataManager mDataManager;
    private LoadMoreListView mLoadMoreListView;
    private CouponDetailAdapter mCouponDetailAdapter;
    /**
     * Holds only the most recent page returned, not every row shown, since each successful
     * response replaces it.
     */
    private List<CouponDetail> mCouponDetailList;
    private Context context;
    private PtrFrameLayout ptrFrameLayout;

    /**
     * 渔场ID
     */
    private long sid ;

    /**
     * 优惠券ID
     */
    private long couponId ;


    public CouponDetailPresenter(Context context,
                           LoadMoreListView mLoadMoreListView,
                           PtrFrameLayout ptrFrameLayout,
                           DataManager mDataManager) {

        this.context = context;
        this.mLoadMoreListView = mLoadMoreListView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.mDataManager =  mDataManager;
    }

    public void initView() {
        initUItraPTR();
        mCouponDetailAdapter = new CouponDetailAdapter(context);
        mLoadMoreListView.setAdapter(mCouponDetailAdapter);
        // The footer asks for more only when the last page was full. For example, a last page of 7
        // rows is below PAGE_SIZE of 10, so the footer just closes. Before any response the list
        // is null and the footer also just closes.
        mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mCouponDetailList == null) {
                    mLoadMoreListView.onLoadMoreComplete();
                } else {
                    if (mCouponDetailList.size() < PAGE_SIZE) {
                        mLoadMoreListView.onLoadMoreComplete();
                    } else {
                        // Reuses the filters saved by the previous call, so load-more keeps the
                        // same category, status, site and coupon.
                        loadMoreCouponDetail(category,status,sid,couponId, SearchTypeEnum.OLD);
                    }
                }
            }
        });
    }

    /**
     * 分页index
     */
    private long index = 0;

    /**
     * Last filters passed to loadMoreCouponDetail, kept so load-more and refresh can repeat the
     * query.
     */
    private int status = 0;

    private int category = 0;

    /**
     *
     * @param category 券类别
     * @param status  优惠券状态
     * @param sid 渔场ID
     * @param couponId 优惠券ID
     * @param searchTypeEnum NEW 重新加载，OLD 加载下一页
     */
    public void loadMoreCouponDetail(int category,int status,long sid,long couponId, SearchTypeEnum searchTypeEnum) {

        this.category = category ;
        this.status = status ;
        this.sid = sid ;
        this.couponId = couponId ;

        if (ValidateUtil.isNull(mCouponDetailList)) {
            index = 0;
        } else {
            // The cursor is the getGetTime of the previous page's last row; a page ending in a row
            // with getGetTime 1500 sends index 1500.
            index = mCouponDetailList.get(mCouponDetailList.size() - 1).getGetTime();
        }

        // NEW overrides the cursor even when rows exist, so a refresh restarts from the first
        // page.
        if (searchTypeEnum == SearchTypeEnum.NEW) {
            index = 0;
        }

        // Without a DataManager no request is sent; only the saved filters and index change.
        if (mDataManager != null) {
                mDataManager.getCouponDetail(category,
                        sid ,
                        couponId,
                        status,
                        index,
                        PAGE_SIZE).enqueue(new Callback<HttpResult<List<CouponDetail>>>() {
                            @Override
                            public void onResponse(
                                    Call<HttpResult<List<CouponDetail>>> call,
                                    Response<HttpResult<List<CouponDetail>>> response) {
                                LogUtil.e(TAG, "getgetCouponDetail code = " + response.code());
                                if (200 == response.code()) {
                                    LogUtil.e(TAG, "getgetCouponDetail status = " + response.body().getStatus());
                                    if (response.body().getStatus() == 0) {
                                        // The field keeps this page for the next cursor and size
                                        // check, and the adapter gets the search type to tell a
                                        // reload from a next page.
                                        mCouponDetailList = response.body().getBody();
                                        mCouponDetailAdapter.addOrReplaceData(mCouponDetailList, searchTypeEnum);
                                        mCouponDetailAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Every answer closes the footer, so a non-200 code or a
                                // non-zero status does not leave it loading.
                                mLoadMoreListView.onLoadMoreComplete();
                            }
                            @Override
                            public void onFailure(
                                    Call<HttpResult<List<CouponDetail>>> call,
                                    Throwable t) {
                                mLoadMoreListView.onLoadMoreComplete();
                            }
                        });


        }
    }


    /**
     * 下拉刷新
     */
    protected void initUItraPTR() {
        MaterialHeader header = new MaterialHeader(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the width and wraps its
        // height; the padding is 15dp above and 10dp below, converted to pixels.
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
                // A pull starts a refresh only when the content cannot scroll further up, that is,
                // when the list is at its top.
                return !canChildScrollUp(content);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                loadMoreCouponDetail(category,status,sid,couponId,SearchTypeEnum.NEW);
                // The header closes after a fixed 2000 ms, not when the response arrives.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

}
