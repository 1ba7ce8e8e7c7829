/*
 * Binds the four login views onto FTLoginFragment's fields and clears them again. bind looks up
 * each id with findRequiredView, so a layout lacking any of these ids fails during bind with the
 * quoted field name in the message. It then casts each view to its field's widget type. unbind
 * nulls the same four fields so the fragment stops holding the old view tree.
 */
package com.velvotix.app.business.fishtool.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FTLoginFragment$$ViewBinder<T extends FTLoginFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.et_normal_login, "field 'etNormalLogin'");
        target.etNormalLogin = (EditText) finder.castView(view, R.id.et_normal_login, "field 'etNormalLogin'");
        View passwordView = (View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = (EditText) finder.castView(passwordView, R.id.et_password, "field 'etPassword'");
        View loginView = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = (Button) finder.castView(loginView, R.id.btn_login, "field 'btnLogin'");
        View wechatView = (View) finder.findRequiredView(source, R.id.rl_wechat_login, "field 'rlWechatLogin'");
        target.rlWechatLogin = (RelativeLayout) finder.castView(wechatView, R.id.rl_wechat_login, "field 'rlWechatLogin'");
    }

    /**
     * Runs on ButterKnife.unbind from onDestroyView; the fields stay null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.etNormalLogin = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.rlWechatLogin = null;
    }
}
