/*
 * Binds LoadingActivity's welcome image field to the welcome_img view, failing if the layout lacks
 * that id, and clears the field on unbind.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class LoadingActivity$$ViewBinder<T extends LoadingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_img, "field 'mWelcomeImg'");
    target.mWelcomeImg = finder.castView(view, R.id.welcome_img, "field 'mWelcomeImg'");
  }

  @Override public void unbind(T target) {
    target.mWelcomeImg = null;
  }
}
