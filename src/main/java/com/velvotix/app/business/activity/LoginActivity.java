/*
 * Login screen with a name-and-password mode, a quick mode that uses an auth code, and a
 * third-party login through the share SDK's WEIXIN platform. onCreate inflates the layout, binds
 * views and injects dataManager, and only then builds the UserLoginPresenter, which the click
 * handler drives and which can read the mode, name and password through the IUserLoginView
 * getters. loginType is the shared state linking the two mode rows to the field getUserName reads.
 * On success the Login is stored globally and in preferences, and the screen is replaced by
 * MainActivity.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IUserLoginView;
import com.velvotix.app.business.presenter.user.UserLoginPresenter;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, IUserLoginView{

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.rl_normal_login)
    RelativeLayout rlNormalLogin;
    @Bind(R.id.rl_quick_login)
    RelativeLayout rlQuickLogin;
    @Bind(R.id.et_quick_login)
    EditText etQuickLogin;
    @Bind(R.id.btn_send_authcode)
    TextView btnSendAuthcode;
    @Bind(R.id.rl_show_quick_login)
    RelativeLayout rlShowQuickLogin;
    @Bind(R.id.et_normal_login)
    EditText etNormalLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.iv_qq)
    ImageView ivQq;
    @Bind(R.id.iv_sina_weibo)
    ImageView ivSinaWeibo;
    @Bind(R.id.rl_wechat_login)
    RelativeLayout rlWechatLogin;

    /**
     * Set by the injector during onCreate, and it must be set before initData passes it to the
     * presenter.
     */
    @Inject
   DataManager dataManager;
    /**
     * Created in initData and used only to turn the Login into JSON in showSuccess.
     */
    private Gson gson;
    private int loginType = 0;//登录类型：0:普通登录，1：快速登录
    /**
     * Built in initData from this activity and dataManager; every click that sends a code or logs
     * in goes through it.
     */
    private UserLoginPresenter userLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Injection must come before initData, which hands dataManager to the presenter; in the
        // other order the presenter would receive null.
        ComponentHolder.getAppComponent().inject(this);
        initData();
        // Listeners are attached last, so no click can reach the presenter before it exists.
        setListener();
    }

    private void setListener() {
        rlNormalLogin.setOnClickListener(this);
        rlQuickLogin.setOnClickListener(this);
        btnSendAuthcode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        rlWechatLogin.setOnClickListener(this);
    }



    private void initData() {
        gson = new Gson();
        textHeadTitle.setText("登录");
        // Hides the back button and the right-hand text of the header, leaving the title and the
        // right image.
        btnBack.setVisibility(View.GONE);
        txtHeadRight.setVisibility(View.GONE);
        userLoginPresenter = new UserLoginPresenter(this,this,dataManager);
    }

    @Override
    public void onClick(View v) {
        // Only the five views registered in setListener arrive here. ivWechat, ivQq and
        // ivSinaWeibo have no listener, so the WEIXIN login starts from the rlWechatLogin row.
        switch (v.getId()) {
            case R.id.rl_normal_login://普通登录
                // The style and loginType change together, so the visible name field is the one
                // getUserName reads.
                setSelectStyle(0);
                loginType = 0;

                break;
            case R.id.rl_quick_login://快捷登录
                setSelectStyle(1);
                loginType = 1;
                break;
            case R.id.btn_send_authcode://获取验证码
                userLoginPresenter.sendAuthCode();
                break;
            case R.id.btn_login://登陆
                userLoginPresenter.login();
                break;
            case R.id.rl_wechat_login://微信登录
              wechatLogin();
                break;

        }
    }


    private UMShareAPI mShareAPI;

    /**
     * 微信登录
     */
    private void wechatLogin() {
        Log.e("Tag","------> wechatlogin");
        // The instance is kept in a field because umAuthListener and onActivityResult use it after
        // this method returns.
        mShareAPI = UMShareAPI.get(this);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // Authorisation reports to umAuthListener later rather than returning a result here.
        mShareAPI.doOauthVerify(this, platform, umAuthListener);

    }
    /**
     * First of two steps: once authorisation succeeds it toasts the returned openid and asks the
     * same platform for the user's profile, which arrives at infoAuthListener.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UIHelper.ToastMessage(LoginActivity.this,data.get("openid"));
            mShareAPI.getPlatformInfo(LoginActivity.this,SHARE_MEDIA.WEIXIN, infoAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            TastyToast.makeText(getApplicationContext(), "登录失败,请重试", TastyToast.LENGTH_LONG, TastyToast.ERROR);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.ToastMessage(LoginActivity.this,"取消授权");

        }
    };

    /**
     * Second step: the profile map goes straight to the presenter for the third-party login. An
     * error and a cancel here show the same failure toast.
     */
    private UMAuthListener infoAuthListener=new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            userLoginPresenter.otherLogin(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            TastyToast.makeText(getApplicationContext(), "登录失败,请重试", TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            TastyToast.makeText(getApplicationContext(), "登录失败,请重试", TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
    };

    /**
     * 设置选中状态
     * @param pos 要选中的位置 0：普通登录 1：快速登录
     */
    private void setSelectStyle(int pos) {
        // Any pos other than 0 selects quick mode, so 1 and 2 give the same result.
        if (pos == 0) {
            rlNormalLogin.setBackgroundResource(R.color.gray_light);
            rlQuickLogin.setBackgroundResource(R.color.white);
            etNormalLogin.setVisibility(View.VISIBLE);
            // In normal mode the row holding the quick-login field and the code button is hidden.
            // The password field is untouched in both modes.
            rlShowQuickLogin.setVisibility(View.GONE);
        }else{
            rlQuickLogin.setBackgroundResource(R.color.gray_light);
            rlNormalLogin.setBackgroundResource(R.color.white);
            etNormalLogin.setVisibility(View.GONE);
            rlShowQuickLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLoginType() {
        return loginType;
    }

    @Override
    public String getUserName() {
        String userName ;
        // With loginType 0 the name comes from etNormalLogin, otherwise from etQuickLogin. An
        // empty field yields an empty string, not null.
        if (loginType == 0){
            userName =  etNormalLogin.getText().toString();
        }
        else{
            userName = etQuickLogin.getText().toString();

        }
        return userName;
    }

    @Override
    public String getPassword() {
        // The password is read whatever the current mode is.
        return etPassword.getText().toString();
    }

    @Override
    public void clearUserName() {
        // Both name fields are emptied, whichever mode is active.
        etNormalLogin.setText("");
        etQuickLogin.setText("");
    }
    @Override
    public void clearPassword() {
        etPassword.setText("");
    }

    @Override
    public void showSuccess(Login login) {
        // A null login does nothing: the screen stays open and no preference changes.
        if (login != null) {
            //设置全局的login
            hpApplication.setLogin(login);
            //设置登录状态为true
            SPUtils.put(this, "is_login", true);
            //登录的所有数据转成字符串保存
            String logininfo = gson.toJson(login);
            // Both is_login and login_info are written before the switch to MainActivity.
            SPUtils.put(this, "login_info", logininfo);
            UIHelper.startActivity(this, MainActivity.class);
            // finish removes this screen, so going back from MainActivity does not return to it.
            finish();
        }

    }

    @Override
    public void showFailError(String error) {
        // A failed attempt also sets is_login to false, so an earlier logged-in flag does not
        // survive it.
        SPUtils.put(this,"is_login",false);
        UIHelper.ToastMessage(this,error);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // While counting, the button is unclickable and grey, and the label shows whole seconds
        // left: 59800 ms gives (59), because integer division drops the remainder.
        btnSendAuthcode.setClickable(false);
        btnSendAuthcode.setBackgroundResource(R.drawable.shape_gray_frame);
        btnSendAuthcode.setTextColor(getResources().getColor(R.color.gray));
        btnSendAuthcode.setText("获取验证码("+millisUntilFinished/1000+")");

    }

    @Override
    public void onTickFinish() {
        btnSendAuthcode.setText("获取验证码");
        // Undoes every change made in onTick: the original label, clickability, red frame and
        // white text.
        btnSendAuthcode.setClickable(true);
        btnSendAuthcode.setBackgroundResource(R.drawable.frame_red_circle);
        btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK instance that wechatLogin created.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
