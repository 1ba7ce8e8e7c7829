/*
 * Binds the views of LoginActivity's layout to its annotated fields and clears them again. bind
 * looks up each id under source through the Finder, casts the view to the declared field type and
 * stores it on the target, and unbind sets the same sixteen fields back to null. The fields
 * handled here must match the @Bind fields in LoginActivity one for one. bind has to run after the
 * content view is set, since every lookup needs the inflated layout.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * The type parameter lets one binder fill LoginActivity or any subclass; it writes the
 * package-private fields directly, which works because it sits in the same package.
 */
public class LoginActivity$$ViewBinder<T extends com.velvotix.app.business.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each lookup and its cast must stay together as a
    // pair.
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted string names the
    // field in that error. castView then casts to the field's type, so a layout whose view is not
    // an ImageView fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.rl_normal_login, "field 'rlNormalLogin'");
    target.rlNormalLogin = finder.castView(view, R.id.rl_normal_login, "field 'rlNormalLogin'");
    view = finder.findRequiredView(source, R.id.rl_quick_login, "field 'rlQuickLogin'");
    target.rlQuickLogin = finder.castView(view, R.id.rl_quick_login, "field 'rlQuickLogin'");
    view = finder.findRequiredView(source, R.id.et_quick_login, "field 'etQuickLogin'");
    target.etQuickLogin = finder.castView(view, R.id.et_quick_login, "field 'etQuickLogin'");
    view = finder.findRequiredView(source, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    target.btnSendAuthcode = finder.castView(view, R.id.btn_send_authcode, "field 'btnSendAuthcode'");
    view = finder.findRequiredView(source, R.id.rl_show_quick_login, "field 'rlShowQuickLogin'");
    target.rlShowQuickLogin = finder.castView(view, R.id.rl_show_quick_login, "field 'rlShowQuickLogin'");
    view = finder.findRequiredView(source, R.id.et_normal_login, "field 'etNormalLogin'");
    target.etNormalLogin = finder.castView(view, R.id.et_normal_login, "field 'etNormalLogin'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQq'");
    target.ivQq = finder.castView(view, R.id.iv_qq, "field 'ivQq'");
    view = finder.findRequiredView(source, R.id.iv_sina_weibo, "field 'ivSinaWeibo'");
    target.ivSinaWeibo = finder.castView(view, R.id.iv_sina_weibo, "field 'ivSinaWeibo'");
    view = finder.findRequiredView(source, R.id.rl_wechat_login, "field 'rlWechatLogin'");
    // The last binding; a new @Bind field in the activity needs its own lookup and cast pair added
    // in this method.
    target.rlWechatLogin = finder.castView(view, R.id.rl_wechat_login, "field 'rlWechatLogin'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the references into the view tree. Any field added to bind
    // needs a matching line here, or that view stays referenced after unbinding.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.rlNormalLogin = null;
    target.rlQuickLogin = null;
    target.etQuickLogin = null;
    target.btnSendAuthcode = null;
    target.rlShowQuickLogin = null;
    target.etNormalLogin = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.ivSinaWeibo = null;
    target.rlWechatLogin = null;
  }
}
