/*
 * Connects an OrientCouponFragment to its inflated layout. bind looks up four views by resource id
 * and casts each to the type of the field it fills. unbind sets those same four fields back to
 * null, so the two methods must name the same fields.
 */
package com.velvotix.app.business.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrientCouponFragment$$ViewBinder<T extends OrientCouponFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so if an id is missing from the layout ButterKnife fails right here,
   * and the quoted text names the field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.site_orient_coupon_list, "field 'mSiteOrientCouponList'");
    target.mSiteOrientCouponList = finder.castView(view, R.id.site_orient_coupon_list, "field 'mSiteOrientCouponList'");
    view = finder.findRequiredView(source, R.id.shop_orient_coupon_ptr, "field 'mShopOrientCouponPtr'");
    target.mShopOrientCouponPtr = finder.castView(view, R.id.shop_orient_coupon_ptr, "field 'mShopOrientCouponPtr'");
    view = finder.findRequiredView(source, R.id.shop_orient_coupon_list, "field 'mShopOrientCouponList'");
    target.mShopOrientCouponList = finder.castView(view, R.id.shop_orient_coupon_list, "field 'mShopOrientCouponList'");
    view = finder.findRequiredView(source, R.id.site_orient_coupon_ptr, "field 'mSiteOrientCouponPtr'");
    target.mSiteOrientCouponPtr = finder.castView(view, R.id.site_orient_coupon_ptr, "field 'mSiteOrientCouponPtr'");
  }

  /**
   * Sets the fields to null so the fragment stops holding views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mSiteOrientCouponList = null;
    target.mShopOrientCouponPtr = null;
    target.mShopOrientCouponList = null;
    target.mSiteOrientCouponPtr = null;
  }
}
