/*
 * Binds each view field of SpecifiedCouponActivity to its layout view through ButterKnife, and
 * detaches those fields again. bind looks up every id in source through the Finder and casts the
 * view to the field's declared type. unbind clears the same fields to null. The two methods must
 * cover the same set of fields so that binding and unbinding stay symmetric.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * T can be the activity or any subclass of it. Because the fields are written directly from this
 * class, they cannot be private in the activity.
 */
public class SpecifiedCouponActivity$$ViewBinder<T extends com.velvotix.app.business.activity.SpecifiedCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup. It only carries the found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found in
    // source. A layout missing any of these ids therefore stops binding at that point.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    // castView converts the found view to the field's type and fails with the same field
    // description on a mismatch, for example when the layout declares a different widget class for
    // this id.
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz'");
    target.tvGz = finder.castView(view, R.id.tv_gz, "field 'tvGz'");
    view = finder.findRequiredView(source, R.id.img_gz, "field 'imgGz'");
    target.imgGz = finder.castView(view, R.id.img_gz, "field 'imgGz'");
    view = finder.findRequiredView(source, R.id.rl_select_gz, "field 'rlSelectGz'");
    target.rlSelectGz = finder.castView(view, R.id.rl_select_gz, "field 'rlSelectGz'");
    view = finder.findRequiredView(source, R.id.cb_user, "field 'cbUser'");
    target.cbUser = finder.castView(view, R.id.cb_user, "field 'cbUser'");
    view = finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'");
    target.rlUser = finder.castView(view, R.id.rl_user, "field 'rlUser'");
    view = finder.findRequiredView(source, R.id.cb_focus, "field 'cbFocus'");
    target.cbFocus = finder.castView(view, R.id.cb_focus, "field 'cbFocus'");
    view = finder.findRequiredView(source, R.id.rl_focus, "field 'rlFocus'");
    target.rlFocus = finder.castView(view, R.id.rl_focus, "field 'rlFocus'");
    view = finder.findRequiredView(source, R.id.cb_focus_brand, "field 'cbFocusBrand'");
    target.cbFocusBrand = finder.castView(view, R.id.cb_focus_brand, "field 'cbFocusBrand'");
    view = finder.findRequiredView(source, R.id.rl_focus_brand, "field 'rlFocusBrand'");
    target.rlFocusBrand = finder.castView(view, R.id.rl_focus_brand, "field 'rlFocusBrand'");
    view = finder.findRequiredView(source, R.id.ll_normal_gz, "field 'llNormalGz'");
    target.llNormalGz = finder.castView(view, R.id.ll_normal_gz, "field 'llNormalGz'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.rl_select_specify, "field 'rlSelectSpecify'");
    target.rlSelectSpecify = finder.castView(view, R.id.rl_select_specify, "field 'rlSelectSpecify'");
    view = finder.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect'");
    target.cbAllSelect = finder.castView(view, R.id.cb_all_select, "field 'cbAllSelect'");
    view = finder.findRequiredView(source, R.id.tv_select_user, "field 'tvSelectUser'");
    target.tvSelectUser = finder.castView(view, R.id.tv_select_user, "field 'tvSelectUser'");
    // Both list_view and ft_list_view are bound to LoadMoreListView fields, so both views must be
    // of that type in the layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ft_list_view, "field 'ftListView'");
    target.ftListView = finder.castView(view, R.id.ft_list_view, "field 'ftListView'");
    view = finder.findRequiredView(source, R.id.ll_specify_layout, "field 'llSpecifyLayout'");
    target.llSpecifyLayout = finder.castView(view, R.id.ll_specify_layout, "field 'llSpecifyLayout'");
    // The root layout is looked up and cast in the same way as every other id.
    view = finder.findRequiredView(source, R.id.activity_specified_coupon, "field 'activitySpecifiedCoupon'");
    target.activitySpecifiedCoupon = finder.castView(view, R.id.activity_specified_coupon, "field 'activitySpecifiedCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tvGz = null;
    target.imgGz = null;
    target.rlSelectGz = null;
    target.cbUser = null;
    target.rlUser = null;
    target.cbFocus = null;
    target.rlFocus = null;
    target.cbFocusBrand = null;
    target.rlFocusBrand = null;
    target.llNormalGz = null;
    target.tvName = null;
    target.imgArrow = null;
    target.rlSelectSpecify = null;
    target.cbAllSelect = null;
    target.tvSelectUser = null;
    target.listView = null;
    target.ftListView = null;
    target.llSpecifyLayout = null;
    target.activitySpecifiedCoupon = null;
  }
}
