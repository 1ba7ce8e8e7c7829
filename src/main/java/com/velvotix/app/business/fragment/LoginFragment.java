/*
 * Shows a username and password form plus a WeChat sign-in button, passes both routes to a
 * UserLoginPresenter, and acts on the result. onCreate injects the DataManager, which must happen
 * before onCreateView, because initData builds the presenter with it. The WeChat route makes two
 * Umeng calls in order: an OAuth check, then a profile fetch whose map goes to the presenter's
 * otherLogin. On success the user is stored in the application and in shared preferences, and the
 * hosting activity is replaced by the fishing-tool main screen.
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
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.interfaces.user.IUserLoginView;
import com.velvotix.app.business.presenter.user.UserLoginPresenter;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.UIHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements IUserLoginView {
    @Bind(R.id.et_normal_login)
    EditText etNormalLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.rl_wechat_login)
    RelativeLayout rlWechatLogin;

    /**
     * Created anew in initData each time the view is created, so it always works with the current
     * view's fields.
     */
    private UserLoginPresenter userLoginPresenter;
    /**
     * Set only when WeChat login starts; onActivityResult forwards results to it.
     */
    private UMShareAPI mShareAPI;
    private static final String TAG = "LoginFragment";

    @Inject
    DataManager dataManager;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    public LoginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills dataManager; this must run before onCreateView, because initData passes it to the
        // presenter.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before initData, which sets listeners on the bound views.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {

        userLoginPresenter = new UserLoginPresenter(mContext, this, dataManager);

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
    }

    /**
     * 微信登录
     */
    private void wechatLogin() {

        Log.e("Tag", "------> wechatlogin");
        // mContext is cast to Activity here and in later calls, so the fragment expects its
        // context to be an Activity.
        mShareAPI = UMShareAPI.get(mContext);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;

        // The outcome arrives in umAuthListener, and onActivityResult feeds the SDK the activity
        // result it needs to finish this step.
        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);

    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Shows the returned openid, then requests the user's profile, which reports through
            // infoAuthListener.
            UIHelper.ToastMessage(mContext, data.get("openid"));
            LogUtil.e(TAG, "------> openid = " + data.get("openid"));
            mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, infoAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(mContext, "取消授权");
        }
    };

    private UMAuthListener infoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The profile map goes to the presenter as a third-party login.
            userLoginPresenter.otherLogin(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results back to the Umeng SDK so the OAuth flow started in wechatLogin can
        // complete.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields through the view binder, so the destroyed view is not held.
        ButterKnife.unbind(this);
    }

    @Override
    public String getUserName() {
        // The presenter reads the form through these getters and is never given the values
        // directly.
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
    public void showSuccess(Login user) {
        // A null user does nothing: no state is saved and no navigation happens.
        if (user != null) {
            HpApplication.instance.setLogin(user);
            Gson gson = new Gson();
            // The is_login flag and the Gson-serialised Login stored under login_info keep the
            // session across launches; showFailError sets the flag back to false.
            SPUtils.put(mContext, "is_login", true);
            String logininfo = gson.toJson(user);
            SPUtils.put(mContext, "login_info", logininfo);
            // The host activity is finished after the new screen starts, so Back does not return
            // to the login screen.
            UIHelper.startActivity((Activity) mContext, FishToolMainActivity.class);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void showFailError(String error) {
        SPUtils.put(mContext, "is_login", false);
        UIHelper.ToastMessage(mContext, error);
    }

    /**
     * The countdown callbacks from the view interface have no effect in this fragment.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onTickFinish() {

    }

    @Override
    public int getLoginType() {
        // Reports login type 0 to the presenter.
        return 0;
    }
}
