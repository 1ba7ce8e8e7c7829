/*
 * Shows a two-tab login screen. onCreate binds views, then initData sets up both fragments and
 * selects the first tab, and only after that are the tab listeners attached. Each click restyles
 * both tabs and, in one transaction, shows one fragment while hiding the other.
 */
package com.velvotix.app.business.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.fishtool.fragment.FTLoginFragment;
import com.velvotix.app.business.fishtool.fragment.FTQuickLoginFragment;

/**
 * 登录页面: hosts FTLoginFragment (mobile and password) and FTQuickLoginFragment (SMS code) and
 * switches between them with the two tabs. The fragments log in and start the next screen.
 */
public class FTLoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.rl_normal_login)
    RelativeLayout rlNormalLogin;
    @Bind(R.id.rl_quick_login)
    RelativeLayout rlQuickLogin;

    /**
     * Taken from the FragmentManager by tag when it already holds them, as after recreation, so
     * existing instances are reused.
     */
    private FTLoginFragment loginFragment;
    private FTQuickLoginFragment quickLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ft_login);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void setListener() {
        rlNormalLogin.setOnClickListener(this);
        rlQuickLogin.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("登录");
        // Both fragments are added once and then only shown or hidden, so what the user typed in
        // one stays when switching to the other.
        loginFragment = (FTLoginFragment) getSupportFragmentManager().findFragmentByTag("ft_login");
        quickLoginFragment = (FTQuickLoginFragment) getSupportFragmentManager().findFragmentByTag("ft_quick_login");
        // New instances are added under the tags the lookup uses, with the quick-login fragment
        // hidden in the same transaction so the two never appear on top of each other.
        if (loginFragment == null || quickLoginFragment == null) {
            loginFragment = FTLoginFragment.newInstance();
            quickLoginFragment = FTQuickLoginFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_login_content, loginFragment, "ft_login")
                    .add(R.id.fl_login_content, quickLoginFragment, "ft_quick_login")
                    .hide(quickLoginFragment)
                    .commit();
        }
        // This also runs on recreation, so the normal-login tab is always the one shown after
        // onCreate, whichever tab was active before.
        setSelectStyle(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_normal_login://普通登录
                setSelectStyle(0);
                break;
            case R.id.rl_quick_login://快捷登录
                setSelectStyle(1);
                break;
        }
    }

    /**
     * 设置选中状态
     * @param pos 要选中的位置 0：普通登录 1：快捷登录
     */
    private void setSelectStyle(int pos) {
        // pos 0 selects normal login and every other value selects quick login; the selected tab
        // gets gray_light and the other gets white.
        if (pos == 0) {
            rlNormalLogin.setBackgroundResource(R.color.gray_light);
            rlQuickLogin.setBackgroundResource(R.color.white);
            // Show and hide are committed together, so exactly one fragment is visible and neither
            // is destroyed.
            getSupportFragmentManager().beginTransaction().show(loginFragment).hide(quickLoginFragment).commit();
        } else {
            rlQuickLogin.setBackgroundResource(R.color.gray_light);
            rlNormalLogin.setBackgroundResource(R.color.white);
            getSupportFragmentManager().beginTransaction().show(quickLoginFragment).hide(loginFragment).commit();
        }
    }
}
