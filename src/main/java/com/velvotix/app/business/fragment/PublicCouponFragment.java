/*
 * Shows published coupons in either a site list or a shop list, each inside a pull-to-refresh
 * frame. onCreateView inflates, binds the views and injects mDataManager. Every onResume takes the
 * type from a CouponActivity host, makes only the matching frame visible, creates a new
 * PublishCouponPresenter with both lists and both frames, and starts a NEW load. onDestroyView
 * unbinds the views.
 */
package com.velvotix.app.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.CouponActivity;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.presenter.PublishCouponPresenter;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 *发布券
 */
public class PublicCouponFragment  extends BasePublishFragment{
    private static final String TAG=PublicCouponFragment.class.getSimpleName();
    @Bind(R.id.publish_site_coupon_list)
    LoadMoreListView mPublishSiteCouponList;
    @Bind(R.id.site_publish_coupon_ptr)
    PtrFrameLayout mSitePublishCouponPtr;
    @Bind(R.id.publish_shop_coupon_list)
    LoadMoreListView mPublishShopCouponList;
    @Bind(R.id.shop_publish_coupon_ptr)
    PtrFrameLayout mShopPublishCouponPtr;
    @Inject
    DataManager mDataManager;

    private PublishCouponPresenter mPublishCouponPresenter;
    /**
     * With no initializer this is 0, which selects the site frame.
     */
    private int type;
    public static PublicCouponFragment newInstance(){
        return new PublicCouponFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_publish_coupon,container,false);
        // Must run before initData, which reads all four bound fields.
        ButterKnife.bind(this, view);
        // Sets mDataManager before the presenter is built from it.
        ComponentHolder.getAppComponent().inject(this);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter is rebuilt and the list reloaded each time the
        // fragment comes back.
        initData();
    }
    private void initData(){
        // When the host is not a CouponActivity, the earlier type stays in place.
        if(mContext instanceof CouponActivity){
            type=((CouponActivity)mContext).getType();
        }
        // A type of 0 shows the site frame and 1 shows the shop frame; any other value changes no
        // visibility.
        if(0==type){
            mSitePublishCouponPtr.setVisibility(View.VISIBLE);
            mShopPublishCouponPtr.setVisibility(View.GONE);
        }else if(1==type){
            mSitePublishCouponPtr.setVisibility(View.GONE);
            mShopPublishCouponPtr.setVisibility(View.VISIBLE);
        }

        // Both lists and both frames are passed whatever the type, and the presenter from the last
        // resume is replaced.
        mPublishCouponPresenter=new PublishCouponPresenter(getContext(),mPublishSiteCouponList,mPublishShopCouponList,mSitePublishCouponPtr,mShopPublishCouponPtr,mDataManager,type);
        mPublishCouponPresenter.initView();
        mPublishCouponPresenter.loadMorePublishCoupon(SearchTypeEnum.NEW,type);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
