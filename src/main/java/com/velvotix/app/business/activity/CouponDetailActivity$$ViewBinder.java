/*
 * Wires the six header, list and refresh views of a CouponDetailActivity layout to that activity's
 * package-visible fields, and clears them again. bind looks up each view by id in source through
 * the Finder and casts it to the field's type. unbind sets the same six fields back to null so the
 * activity no longer holds the views.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Code manipulating {@link android.view.View} fields and methods.
 */
public class CouponDetailActivity$$ViewBinder<T extends com.velvotix.app.business.activity.CouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field if the id is absent, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
    target.mTxtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
    target.mImgHeadRight = finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
    view = finder.findRequiredView(source, R.id.coupon_detail_list, "field 'mCouponDetailList'");
    target.mCouponDetailList = finder.castView(view, R.id.coupon_detail_list, "field 'mCouponDetailList'");
    view = finder.findRequiredView(source, R.id.coupon_detail_ptr, "field 'mCouponDetailPtr'");
    target.mCouponDetailPtr = finder.castView(view, R.id.coupon_detail_ptr, "field 'mCouponDetailPtr'");
  }

  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mTxtHeadRight = null;
    target.mImgHeadRight = null;
    target.mCouponDetailList = null;
    target.mCouponDetailPtr = null;
  }
}
