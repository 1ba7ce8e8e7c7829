/*
 * ButterKnife binder for SendCouponActivity. bind looks up each of its fifteen views by id and
 * casts it to the field's type, and unbind nulls them all so the activity drops its references.
 * Every view is required, so a layout missing any of these ids fails inside bind, before the
 * activity reaches initData.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the title bar, the coupon fields and the send button of SendCouponActivity.
 */
public class SendCouponActivity$$ViewBinder<T extends com.velvotix.app.business.activity.SendCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    // The text inputs for the coupon's name and amount, which the activity reads back trimmed.
    view = finder.findRequiredView(source, R.id.et_coupon_name, "field 'etCouponName'");
    target.etCouponName = finder.castView(view, R.id.et_coupon_name, "field 'etCouponName'");
    view = finder.findRequiredView(source, R.id.et_coupon_money, "field 'etCouponMoney'");
    target.etCouponMoney = finder.castView(view, R.id.et_coupon_money, "field 'etCouponMoney'");
    // Each date comes as a pair: the row is the click target that opens the picker, and the text
    // view shows the chosen day.
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime'");
    target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime'");
    target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    // The count container is hidden for directed coupons, yet it must still exist in the layout,
    // since this lookup is required.
    view = finder.findRequiredView(source, R.id.ll_coupon_count, "field 'llCouponCount'");
    target.llCouponCount = finder.castView(view, R.id.ll_coupon_count, "field 'llCouponCount'");
    view = finder.findRequiredView(source, R.id.et_coupon_count, "field 'etCouponCount'");
    target.etCouponCount = finder.castView(view, R.id.et_coupon_count, "field 'etCouponCount'");
    view = finder.findRequiredView(source, R.id.et_limit_count, "field 'etLimitCount'");
    target.etLimitCount = finder.castView(view, R.id.et_limit_count, "field 'etLimitCount'");
    // The use-rule group whose checked button sets the activity's condition field.
    view = finder.findRequiredView(source, R.id.rg_use_rule, "field 'rgUseRule'");
    target.rgUseRule = finder.castView(view, R.id.rg_use_rule, "field 'rgUseRule'");
    view = finder.findRequiredView(source, R.id.et_condition_money, "field 'etConditionMoney'");
    target.etConditionMoney = finder.castView(view, R.id.et_condition_money, "field 'etConditionMoney'");
    // Send-object text, hidden for public coupons and filled with the rule or the receiver total
    // for directed ones.
    view = finder.findRequiredView(source, R.id.tv_send_object, "field 'tvSendObject'");
    target.tvSendObject = finder.castView(view, R.id.tv_send_object, "field 'tvSendObject'");
    // The send button, routed through the activity's onClick like the other clickable views.
    view = finder.findRequiredView(source, R.id.tv_send_coupon, "field 'tvSendCoupon'");
    target.tvSendCoupon = finder.castView(view, R.id.tv_send_coupon, "field 'tvSendCoupon'");
  }

  @Override
  public void unbind(T target) {
    // Clearing must cover every field set in bind, or the activity keeps a reference to that view.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.etCouponName = null;
    target.etCouponMoney = null;
    target.rlStartTime = null;
    target.tvStartTime = null;
    target.rlEndTime = null;
    target.tvEndTime = null;
    target.llCouponCount = null;
    target.etCouponCount = null;
    target.etLimitCount = null;
    target.rgUseRule = null;
    target.etConditionMoney = null;
    target.tvSendObject = null;
    target.tvSendCoupon = null;
  }
}
