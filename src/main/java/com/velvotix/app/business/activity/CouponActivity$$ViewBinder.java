/*
 * Copies seven views out of a CouponActivity layout into the activity's fields and later clears
 * them. bind looks up each view by resource id with findRequiredView, which fails when the id is
 * absent. castView then converts the view to the field's declared type. unbind nulls the same
 * seven fields so the activity no longer holds the views. bind must therefore run after the
 * content view has been set.
 */
package com.velvotix.app.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name passed with each id is what a failed lookup or cast reports. source is
   * the object searched, which for ButterKnife.bind(this) is the activity itself.
   */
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
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
  }

  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mTxtHeadRight = null;
    target.mImgHeadRight = null;
    target.mTab = null;
    target.mViewPager = null;
    target.mHeader = null;
  }
}
