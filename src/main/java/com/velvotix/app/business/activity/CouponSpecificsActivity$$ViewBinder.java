/*
 * Binds the twelve view fields of the coupon detail activity to views found in a layout source,
 * and clears them again. For each field, bind calls findRequiredView and then castView.
 * findRequiredView fails when the id is absent, and castView fails when the view is not of the
 * field's declared type; the quoted field text names the field in that error. unbind sets every
 * field bind wrote back to null, so the activity stops holding the views. bind has to run after
 * the activity's content view is set, because it searches that hierarchy for the ids.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Generic over the activity type so that bind and unbind can write the package-visible fields of
 * CouponSpecificsActivity directly.
 */
public class CouponSpecificsActivity$$ViewBinder<T extends com.velvotix.app.business.activity.CouponSpecificsActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Binding stops at the first missing or mistyped
        // view, and fields bound before it stay assigned.
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
        target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        target.mTextHeadTitle =
                finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
        target.mTxtHeadRight =
                finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
        view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
        target.mImgHeadRight =
                finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
        // R.id.content is the text that getChargeRules in the activity later fills with either the
        // rule detail or the free-coupon message.
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        // The charging rules view is both a click target and the view whose visibility the rules
        // response toggles, so binding it is required before either can happen.
        view = finder.findRequiredView(source, R.id.charging_rules, "field 'mChargingRules'");
        target.mChargingRules =
                finder.castView(view, R.id.charging_rules, "field 'mChargingRules'");
        view = finder.findRequiredView(source, R.id.coupon_name, "field 'mCouponName'");
        target.mCouponName = finder.castView(view, R.id.coupon_name, "field 'mCouponName'");
        view = finder.findRequiredView(source, R.id.coupon_price, "field 'mCouponPrice'");
        target.mCouponPrice =
                finder.castView(view, R.id.coupon_price, "field 'mCouponPrice'");
        view = finder.findRequiredView(source, R.id.coupon_time, "field 'mCouponTime'");
        target.mCouponTime = finder.castView(view, R.id.coupon_time, "field 'mCouponTime'");
        view = finder.findRequiredView(source, R.id.coupon_count, "field 'mCouponCount'");
        target.mCouponCount =
                finder.castView(view, R.id.coupon_count, "field 'mCouponCount'");
        view = finder.findRequiredView(source, R.id.coupon_get, "field 'mCouponGet'");
        target.mCouponGet = finder.castView(view, R.id.coupon_get, "field 'mCouponGet'");
        view = finder.findRequiredView(source, R.id.coupon_rules, "field 'mCouponRules'");
        target.mCouponRules =
                finder.castView(view, R.id.coupon_rules, "field 'mCouponRules'");
    }

    @Override
    public void unbind(T target) {
        target.mBtnBack = null;
        target.mTextHeadTitle = null;
        target.mTxtHeadRight = null;
        target.mImgHeadRight = null;
        target.mContent = null;
        target.mChargingRules = null;
        target.mCouponName = null;
        target.mCouponPrice = null;
        target.mCouponTime = null;
        target.mCouponCount = null;
        target.mCouponGet = null;
        target.mCouponRules = null;
    }
}
