/*
 * Binds the four login views from a layout root onto a LoginFragment's package-visible fields, and
 * clears them again. bind looks up each id with findRequiredView, whose message names the field,
 * and then casts the view to that field's type. unbind sets the same four fields to null, so the
 * fragment no longer holds views after its view is torn down.
 */
package com.velvotix.app.business.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all four lookups, and each lookup comes just before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.et_normal_login, "field 'etNormalLogin'");
    target.etNormalLogin = finder.castView(view, R.id.et_normal_login, "field 'etNormalLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.rl_wechat_login, "field 'rlWechatLogin'");
    target.rlWechatLogin = finder.castView(view, R.id.rl_wechat_login, "field 'rlWechatLogin'");
  }

  @Override
  public void unbind(T target) {
    target.etNormalLogin = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.rlWechatLogin = null;
  }
}
