/*
 * Wires the quick-login fragment's five views from an inflated layout into its fields, and clears
 * them again. bind runs once the layout exists, from ButterKnife.bind in onCreateView. unbind runs
 * from ButterKnife.unbind in onDestroyView, and after it the fragment's view fields are null.
 */
package com.velvotix.app.business.fishtool.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FTQuickLoginFragment$$ViewBinder<T extends FTQuickLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes the finder fail, and its error message names the
    // quoted field.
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

  @Override public void unbind(T target) {
    // Dropping the references lets the destroyed view hierarchy be collected; any code that
    // touches these fields afterwards must check for null.
    target.etNormalLogin = null;
    target.etPassword = null;
    target.btnSendAuthcode = null;
    target.btnLogin = null;
    target.rlWechatLogin = null;
  }
}
