/*
 * Binds five views of the quick-login layout into QuickLoginFragment fields and later clears them.
 * bind has to run after inflation and before the fields are read. unbind nulls the same five
 * fields, which is why the fragment checks for null before touching the button.
 */
package com.velvotix.app.business.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class QuickLoginFragment$$ViewBinder<T extends QuickLoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id and then cast to the field's type. The quoted field name
   * labels the failure when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_normal_login, "field 'etNormalLogin'");
    target.etNormalLogin = finder.castView(view, R.id.et_normal_login, "field 'etNormalLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    target.btnSendAuthcode = finder.castView(view, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.rl_wechat_login, "field 'rlWechatLogin'");
    target.rlWechatLogin = finder.castView(view, R.id.rl_wechat_login, "field 'rlWechatLogin'");
  }

  /**
   * Drops every view reference set in bind.
   */
  @Override public void unbind(T target) {
    target.etNormalLogin = null;
    target.etPassword = null;
    target.btnSendAuthcode = null;
    target.btnLogin = null;
    target.rlWechatLogin = null;
  }
}
