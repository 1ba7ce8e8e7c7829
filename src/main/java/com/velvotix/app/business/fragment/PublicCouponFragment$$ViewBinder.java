/*
 * Connects a PublicCouponFragment to its inflated layout. bind looks up the site and shop lists
 * and their two pull-to-refresh frames by resource id and casts each to its field's type. unbind
 * sets the same four fields back to null, so the two methods must stay in step.
 */
package com.velvotix.app.business.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PublicCouponFragment$$ViewBinder<T extends PublicCouponFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails during bind, and the quoted text names the
   * field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.publish_site_coupon_list, "field 'mPublishSiteCouponList'");
    target.mPublishSiteCouponList = finder.castView(view, R.id.publish_site_coupon_list, "field 'mPublishSiteCouponList'");
    view = finder.findRequiredView(source, R.id.site_publish_coupon_ptr, "field 'mSitePublishCouponPtr'");
    target.mSitePublishCouponPtr = finder.castView(view, R.id.site_publish_coupon_ptr, "field 'mSitePublishCouponPtr'");
    view = finder.findRequiredView(source, R.id.publish_shop_coupon_list, "field 'mPublishShopCouponList'");
    target.mPublishShopCouponList = finder.castView(view, R.id.publish_shop_coupon_list, "field 'mPublishShopCouponList'");
    view = finder.findRequiredView(source, R.id.shop_publish_coupon_ptr, "field 'mShopPublishCouponPtr'");
    target.mShopPublishCouponPtr = finder.castView(view, R.id.shop_publish_coupon_ptr, "field 'mShopPublishCouponPtr'");
  }

  /**
   * Sets the fields to null so the fragment stops holding views after its layout is destroyed.
   */
  @Override public void unbind(T target) {
    target.mPublishSiteCouponList = null;
    target.mSitePublishCouponPtr = null;
    target.mPublishShopCouponList = null;
    target.mShopPublishCouponPtr = null;
  }
}
