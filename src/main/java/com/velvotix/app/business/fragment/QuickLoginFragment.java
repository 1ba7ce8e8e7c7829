/*
 * Login screen with two paths: a user name plus a verification code handled by UserLoginPresenter,
 * and a WeChat authorization through the UMeng share SDK. The fragment acts as the presenter's
 * view: it supplies the typed values, runs the resend countdown on the button and handles the
 * outcome. The WeChat path runs doOauthVerify, then fetches profile data, then hands that map to
 * the presenter. On success the login is kept in the application and in shared preferences before
 * MainActivity starts.
 */
package com.velvotix.app.business.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.MainActivity;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IUserLoginView;
import com.velvotix.app.business.presenter.user.UserLoginPresenter;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.UIHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class QuickLoginFragment extends BaseFragment implements IUserLoginView {

    public static QuickLoginFragment newInstance() {
        QuickLoginFragment fragment = new QuickLoginFragment();
        return fragment;
    }

    @Bind(R.id.et_normal_login)
    EditText etNormalLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_send_authcode)
    Button btnSendAuthcode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.rl_wechat_login)
    RelativeLayout rlWechatLogin;
    @Inject
    DataManager dataManager;

    private UserLoginPresenter userLoginPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onCreateView, so dataManager is already set when
        // initData builds the presenter.
        ComponentHolder.getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The presenter receives this fragment as its view and reads the input back through
        // getUserName and getPassword.
        userLoginPresenter = new UserLoginPresenter(mContext,this, dataManager);

        rlWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatLogin();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginPresenter.login();
            }
        });

        btnSendAuthcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to the code field before the code request is sent.
                etPassword.requestFocus();
                userLoginPresenter.sendAuthCode();
            }
        });
    }

    private UMShareAPI mShareAPI;
    /**
     * 第三方登录
     */
    private void wechatLogin() {
        Log.e("Tag","------> wechatlogin");
        // Starts WEIXIN authorization on the hosting activity; the outcome arrives in
        // umAuthListener.
        mShareAPI = UMShareAPI.get(mContext);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Shows the returned openid and then requests profile data, which infoAuthListener
            // receives.
            String s = data.get("openid");
            UIHelper.ToastMessage(mContext, s);
            mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, infoAuthListener);
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(mContext,"登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(mContext,"取消授权");
        }
    };

    private UMAuthListener infoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The profile map is passed unchanged to the presenter's otherLogin.
            userLoginPresenter.otherLogin(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(mContext,"登录失败,请重试");
        }
    };

    @Override
    public String getUserName() {
        return etNormalLogin.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void clearUserName() {
        etNormalLogin.setText("");
    }

    @Override
    public void clearPassword() {
        etPassword.setText("");
    }

    @Override
    public void showSuccess(Login login) {
        // A null login is ignored. Otherwise the login is set on HpApplication, is_login is stored
        // as true and login_info holds the login as Gson JSON. Then MainActivity starts and the
        // host activity finishes, so going back does not return here.
        if (login != null) {
            HpApplication.instance.setLogin(login);
            Gson gson = new Gson();
            SPUtils.put(mContext, "is_login", true);
            String logininfo = gson.toJson(login);
            SPUtils.put(mContext, "login_info", logininfo);
            UIHelper.startActivity((Activity) mContext, MainActivity.class);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void showFailError(String error) {
        // is_login is reset to false on every failure before the message is shown.
        SPUtils.put(mContext, "is_login", false);
        UIHelper.ToastMessage(mContext,error);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The null check is needed because ButterKnife.unbind clears the field in onDestroyView,
        // while the countdown may still be ticking.
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setClickable(false);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
            // Integer division gives whole seconds: 59999 ms shows 59.
            btnSendAuthcode.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    @Override
    public void onTickFinish() {
        // Restores the label and makes the button clickable again.
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setText("获取验证码");
            btnSendAuthcode.setClickable(true);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    public int getLoginType(){
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the UMeng SDK can finish the authorization it started.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
