/*
 * Assigns an OpenCouponActivity's header views, its protocol CheckBox, its open button and its
 * coupon text from a view hierarchy, and clears them on unbind. Each field is located with
 * findRequiredView, which fails with the quoted field name when the id is missing. castView then
 * converts the view to the field's declared type, so a view of another class fails at that step.
 * unbind nulls the same seven fields.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class OpenCouponActivity$$ViewBinder<T extends OpenCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
    target.mTxtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
    target.mImgHeadRight = finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
    // The view behind sure_protocol must be a CheckBox, since that is the type of mSureProtocol.
    view = finder.findRequiredView(source, R.id.sure_protocol, "field 'mSureProtocol'");
    target.mSureProtocol = finder.castView(view, R.id.sure_protocol, "field 'mSureProtocol'");
    view = finder.findRequiredView(source, R.id.open_coupon, "field 'mOpenCoupon'");
    target.mOpenCoupon = finder.castView(view, R.id.open_coupon, "field 'mOpenCoupon'");
    view = finder.findRequiredView(source, R.id.coupon_text, "field 'mCouponText'");
    target.mCouponText = finder.castView(view, R.id.coupon_text, "field 'mCouponText'");
  }

  /**
   * Nulling mirrors bind field by field, so the two lists must change together.
   */
  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mTxtHeadRight = null;
    target.mImgHeadRight = null;
    target.mSureProtocol = null;
    target.mOpenCoupon = null;
    target.mCouponText = null;
  }
}
