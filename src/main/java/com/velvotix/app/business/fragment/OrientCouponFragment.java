/*
 * Shows directed coupons in one of two pull-to-refresh lists, a site list and a shop list, and
 * picks which one by an int type. onCreateView inflates the layout, binds the four view fields and
 * injects mDataManager. Every onResume reads the type from a CouponActivity host, switches which
 * frame is visible, builds a new OrientCouponPresenter with both lists, both frames and the data
 * manager, and starts a NEW load. onDestroyView unbinds the views.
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
import com.velvotix.app.business.presenter.OrientCouponPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import javax.inject.Inject;

/**
 * 定向券
 */
public class OrientCouponFragment extends BasePublishFragment {
    private static final String TAG=OrientCouponFragment.class.getSimpleName();
    @Bind(R.id.site_orient_coupon_list)
    LoadMoreListView mSiteOrientCouponList;
    @Bind(R.id.shop_orient_coupon_ptr)
    PtrFrameLayout mShopOrientCouponPtr;
    @Bind(R.id.shop_orient_coupon_list)
    LoadMoreListView mShopOrientCouponList;
    @Bind(R.id.site_orient_coupon_ptr)
    PtrFrameLayout mSiteOrientCouponPtr;
    @Inject
    DataManager mDataManager;
    private OrientCouponPresenter mOrientCouponPresenter;
    /**
     * Starts at 0, so with no CouponActivity host the site list is the one shown.
     */
    private int type=0;

    public static OrientCouponFragment newInstance(){
        return new OrientCouponFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_orient_coupon,container,false);
        // Binding must happen before initData, because initData reads all four view fields.
        ButterKnife.bind(this, view);
        // Injection sets mDataManager, which initData then hands to the presenter.
        ComponentHolder.getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the foreground rebuilds the presenter and loads
        // the list again.
        initData();
    }
    private void initData(){
        // When the host is not a CouponActivity, type keeps its earlier value.
        if(mContext instanceof CouponActivity){
            type=((CouponActivity)mContext).getType();
        }
        // Any type other than 0 or 1 leaves visibility as the layout set it, but that type is
        // still passed to the presenter.
        if(0==type){
            LogUtil.e(TAG,"type = "+type);
            mSiteOrientCouponPtr.setVisibility(View.VISIBLE);
            mShopOrientCouponPtr.setVisibility(View.GONE);
        }else if(1==type){
            mSiteOrientCouponPtr.setVisibility(View.GONE);
            mShopOrientCouponPtr.setVisibility(View.VISIBLE);
        }

        // The presenter gets both lists and both frames whatever the type, and it replaces the one
        // made on the previous resume.
        mOrientCouponPresenter=new OrientCouponPresenter(getContext(),mSiteOrientCouponList,mShopOrientCouponList,mSiteOrientCouponPtr,mShopOrientCouponPtr,mDataManager,type);
        mOrientCouponPresenter.initView();
        mOrientCouponPresenter.loadMoreOrientCoupon(SearchTypeEnum.NEW,type);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
