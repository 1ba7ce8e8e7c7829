/*
 * Connects the look-board fragment's annotated view fields to the views of its inflated layout,
 * and releases them later. bind takes the fragment as target and the inflated root as source. For
 * each field it looks up the id, fails if the view is absent, and casts the view to the field's
 * declared type before storing it. unbind sets every one of those fields back to null, so the
 * target must not touch them after that. The fragment treats a null rlNoData as the sign that its
 * views are gone.
 */
package com.velvotix.app.business.fishtool.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FTLookBoradFragment$$ViewBinder<T extends com.velvotix.app.business.fishtool.fragment.FTLookBoradFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines is a required lookup followed by a typed cast. The quoted text names the
   * field, so a missing id or a wrong view type reports which field failed. One absent id stops
   * binding, and the fields before it stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch variable that only holds the view found by the lookup just above each
    // assignment.
    View view;
    view = finder.findRequiredView(source, R.id.fishtool_head, "field 'mFishtoolHead'");
    target.mFishtoolHead = finder.castView(view, R.id.fishtool_head, "field 'mFishtoolHead'");
    view = finder.findRequiredView(source, R.id.fishtool_name, "field 'mFishtoolName'");
    target.mFishtoolName = finder.castView(view, R.id.fishtool_name, "field 'mFishtoolName'");
    view = finder.findRequiredView(source, R.id.re, "field 'mRe'");
    target.mRe = finder.castView(view, R.id.re, "field 'mRe'");
    view = finder.findRequiredView(source, R.id.pg_curr_num, "field 'mPgCurrNum'");
    target.mPgCurrNum = finder.castView(view, R.id.pg_curr_num, "field 'mPgCurrNum'");
    view = finder.findRequiredView(source, R.id.pay_people, "field 'mPayPeople'");
    target.mPayPeople = finder.castView(view, R.id.pay_people, "field 'mPayPeople'");
    view = finder.findRequiredView(source, R.id.pg_curr_total, "field 'mPgCurrTotal'");
    target.mPgCurrTotal = finder.castView(view, R.id.pg_curr_total, "field 'mPgCurrTotal'");
    view = finder.findRequiredView(source, R.id.pay_total, "field 'mPayTotal'");
    target.mPayTotal = finder.castView(view, R.id.pay_total, "field 'mPayTotal'");
    view = finder.findRequiredView(source, R.id.pg_past_num, "field 'mPgPastNum'");
    target.mPgPastNum = finder.castView(view, R.id.pg_past_num, "field 'mPgPastNum'");
    view = finder.findRequiredView(source, R.id.last_pay_total, "field 'mLastPayTotal'");
    target.mLastPayTotal = finder.castView(view, R.id.last_pay_total, "field 'mLastPayTotal'");
    view = finder.findRequiredView(source, R.id.ll_title_root, "field 'mLlTitleRoot'");
    target.mLlTitleRoot = finder.castView(view, R.id.ll_title_root, "field 'mLlTitleRoot'");
    view = finder.findRequiredView(source, R.id.tv_no_data_txt, "field 'mTvNoDataTxt'");
    target.mTvNoDataTxt = finder.castView(view, R.id.tv_no_data_txt, "field 'mTvNoDataTxt'");
    view = finder.findRequiredView(source, R.id.tv_reload_data_txt, "field 'mTvReloadDataTxt'");
    target.mTvReloadDataTxt = finder.castView(view, R.id.tv_reload_data_txt, "field 'mTvReloadDataTxt'");
    view = finder.findRequiredView(source, R.id.img_no_permission, "field 'mImgNoPermission'");
    target.mImgNoPermission = finder.castView(view, R.id.img_no_permission, "field 'mImgNoPermission'");
    // The fragment's network callbacks test rlNoData for null to decide whether its views still
    // exist. It must therefore stay bound here and be cleared in unbind.
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
    view = finder.findRequiredView(source, R.id.listview_fish, "field 'mListviewFish'");
    target.mListviewFish = finder.castView(view, R.id.listview_fish, "field 'mListviewFish'");
    view = finder.findRequiredView(source, R.id.ptr_frame_look_board, "field 'mPtrFrameLookBoard'");
    target.mPtrFrameLookBoard = finder.castView(view, R.id.ptr_frame_look_board, "field 'mPtrFrameLookBoard'");
    view = finder.findRequiredView(source, R.id.activity_ft_look_borad_fragment, "field 'mActivityFtLookBoradFragment'");
    target.mActivityFtLookBoradFragment = finder.castView(view, R.id.activity_ft_look_borad_fragment, "field 'mActivityFtLookBoradFragment'");
    view = finder.findRequiredView(source, R.id.img_notify, "field 'imgNotify'");
    target.imgNotify = finder.castView(view, R.id.img_notify, "field 'imgNotify'");
    view = finder.findRequiredView(source, R.id.rl_notify, "field 'rlNotify'");
    target.rlNotify = finder.castView(view, R.id.rl_notify, "field 'rlNotify'");
  }

  /**
   * Clears the same twenty fields that bind set, so the views can be collected once the fragment's
   * view is destroyed. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mFishtoolHead = null;
    target.mFishtoolName = null;
    target.mRe = null;
    target.mPgCurrNum = null;
    target.mPayPeople = null;
    target.mPgCurrTotal = null;
    target.mPayTotal = null;
    target.mPgPastNum = null;
    target.mLastPayTotal = null;
    target.mLlTitleRoot = null;
    target.mTvNoDataTxt = null;
    target.mTvReloadDataTxt = null;
    target.mImgNoPermission = null;
    target.rlNoData = null;
    target.mNoData = null;
    target.mListviewFish = null;
    target.mPtrFrameLookBoard = null;
    target.mActivityFtLookBoradFragment = null;
    target.imgNotify = null;
    target.rlNotify = null;
  }
}
