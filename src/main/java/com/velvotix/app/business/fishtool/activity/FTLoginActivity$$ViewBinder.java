/*
 * Finds the title and both tab views by id and casts each into the target's field, failing with
 * the field's name when an id is missing or has the wrong type. unbind nulls the same three fields
 * so the activity keeps no views.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the title and the two login tabs of FTLoginActivity.
 */
public class FTLoginActivity$$ViewBinder<T extends com.velvotix.app.business.fishtool.activity.FTLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.rl_normal_login, "field 'rlNormalLogin'");
    // Both tabs are cast to the RelativeLayout type of their fields, so changing either to another
    // view type in the layout fails during bind.
    target.rlNormalLogin = finder.castView(view, R.id.rl_normal_login, "field 'rlNormalLogin'");
    view = finder.findRequiredView(source, R.id.rl_quick_login, "field 'rlQuickLogin'");
    target.rlQuickLogin = finder.castView(view, R.id.rl_quick_login, "field 'rlQuickLogin'");
  }

  @Override
  public void unbind(T target) {
    target.textHeadTitle = null;
    target.rlNormalLogin = null;
    target.rlQuickLogin = null;
  }
}
