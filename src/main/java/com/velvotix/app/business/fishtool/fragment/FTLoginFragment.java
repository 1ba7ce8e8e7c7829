/*
 * Login screen for the fish-tool side, signing in with a typed user name and password or through
 * WeChat authorization, then storing the session and opening the matching home screen. onCreate
 * injects dataManager, which onCreateView then hands to the presenter, so that order must hold.
 * Results come back through the two showSuccess overloads. A password login with several shops or
 * sites goes to a choice page, and the other successful paths end in saveLogin, which persists the
 * session and finishes the host activity.
 */
package com.velvotix.app.business.fishtool.fragment;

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
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.fishtool.activity.SelectShopOrSiteActivity;
import com.velvotix.app.business.fishtool.bean.FTLogin;
import com.velvotix.app.business.fishtool.bean.FTSite;
import com.velvotix.app.business.fishtool.presenter.FTUserLoginPresenter;
import com.velvotix.app.business.fishtool.view.IFTUserLoginView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class FTLoginFragment extends BaseFragment implements IFTUserLoginView{

    private static final String TAG = "LoginFragment";

    @Bind(R.id.et_normal_login)
    EditText etNormalLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.rl_wechat_login)
    RelativeLayout rlWechatLogin;

    @Inject
    DataManager dataManager;

    /**
     * Assigned in wechatLogin; onActivityResult forwards the authorization activity's result to
     * it.
     */
    private UMShareAPI mShareAPI;

    private FTUserLoginPresenter userLoginPresenter;

    public static FTLoginFragment newInstance() {
        FTLoginFragment fragment = new FTLoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, which passes dataManager into the presenter; without it
        // the presenter would receive null.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding has to precede initData, which attaches click listeners to btnLogin and
        // rlWechatLogin.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        userLoginPresenter = new FTUserLoginPresenter(mContext, this, dataManager);

        rlWechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatLogin();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginPresenter.ftLogin();
            }
        });
    }

    /**
     * wechat login
     */
    private void wechatLogin() {
        Log.e("Tag", "------> wechatlogin");
        mShareAPI = UMShareAPI.get(mContext);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // mContext is cast to Activity here and in saveLogin and jump2SelectPage, so the fragment
        // must be hosted by an Activity. The result arrives at umAuthListener.
        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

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

    /**
     * Routes on the identity's shop and site lists, using ValidateUtil.isNull to treat a list as
     * absent. With neither list present it does nothing. Sites alone with more than one entry,
     * shops alone with more than one, or both lists present open the selection page. A single site
     * saves as type 1 and a single shop as type 2. Example: two sites and no shops goes to
     * SelectShopOrSiteActivity; one shop and no sites calls saveLoginInfo(2, ...).
     */
    @Override
    public void showSuccess(FTLogin ftLogin) {
        if(ftLogin != null){
            if(ValidateUtil.isNull(ftLogin.getIdentity().getShop()) && ValidateUtil.isNull(ftLogin.getIdentity().getSite())){
                return;
            }else{
                if(ValidateUtil.isNull(ftLogin.getIdentity().getShop())){
                    if(ftLogin.getIdentity().getSite().size() > 1){
                        jump2SelectPage(ftLogin);
                    }else{
                        saveLoginInfo(1, ftLogin);
                    }
                }else{
                    if(ValidateUtil.isNull(ftLogin.getIdentity().getSite())){
                        if(ftLogin.getIdentity().getShop().size() > 1){
                            jump2SelectPage(ftLogin);
                        }else{
                            saveLoginInfo(2, ftLogin);
                        }
                    }else{
                        jump2SelectPage(ftLogin);
                    }
                }
            }
        }
    }

    /**
     * login_flag来判断到底是渔具店还是钓点
     * @param type
     * @param ftLogin
     */
    private void saveLoginInfo(int type, FTLogin ftLogin) {
        if(ftLogin != null){
            LogUtil.e(TAG, "------> type =  " + type);
            // Type 2 copies shop index 0 and its status. Any other type copies site index 0 with
            // its employee status, id and name. Either list must therefore hold at least one
            // entry.
            Login login = new Login();
            //login_flag: 1代表钓点，2代表渔具店
            if(type == 2){//如果这个人是某个渔具店的会员
                login.setShop(ftLogin.getIdentity().getShop().get(0));
                login.setEmpStatus(ftLogin.getIdentity().getShop().get(0).getStatus());
            }else{//如果这个人是某个钓点的会员
                FTSite site = ftLogin.getIdentity().getSite().get(0);
                login.setSite(site);
                login.setEmpStatus(site.getEmpStatus());
                login.setFishSiteId(site.getFishSiteId());
                login.setFishSiteName(site.getFishSiteName());
            }
            // The user fields are set on both paths; the user's id fills both fishSiteUid and
            // userId.
            login.setUser(ftLogin.getUser());
            login.setFishSiteUid(ftLogin.getUser().getId());
            login.setNickname(ftLogin.getUser().getNickname());
            login.setPhone(ftLogin.getUser().getPhone());
            login.setPortriat(ftLogin.getUser().getPortriat());
            login.setUserId(ftLogin.getUser().getId());
            login.setUserName(ftLogin.getUser().getUsername());
            saveLogin(type, login);
        }
    }

    /**
     * A WeChat login's answer is stored as a session when it holds a shop (type 2) or a site
     * (type 1); with neither, nothing is saved and the screen stays as is.
     */
    @Override
    public void showSuccess(Login login) {
        if (login != null && (login.getShop() != null || login.getSite() != null)) {
            // A shop wins: a Login holding both a shop and a site is saved as type 2.
            saveLogin(login.getShop() != null ? 2 : 1, login);
        }
    }

    /**
     * Publishes the login to HpApplication first, then stores is_login, the Gson JSON under
     * login_info and the type under login_flag. It opens FishToolMainActivity for type 2 and
     * MainActivity for any other value, then finishes the host activity so back does not return
     * here.
     */
    private void saveLogin(int type, Login login) {
        HpApplication.instance.setLogin(login);
        Gson gson = new Gson();
        SPUtils.put(mContext, "is_login", true);
        String loginInfo = gson.toJson(login);
        LogUtil.e(TAG, "-------> 保存json login_info = " + loginInfo);
        SPUtils.put(mContext, "login_info", loginInfo);
        SPUtils.put(mContext, "login_flag", type);
        if(type == 2){//渔具店
            UIHelper.startActivity((Activity)mContext, FishToolMainActivity.class);
        }else{//钓点
            UIHelper.startActivity((Activity)mContext, MainActivity.class);
        }
        ((Activity)mContext).finish();
    }

    private void jump2SelectPage(FTLogin ftLogin) {
        if(ftLogin != null){
            Bundle bundle = new Bundle();
            // putSerializable takes a Serializable, so FTLogin must implement it; the selection
            // screen reads it back under ft_login_info.
            bundle.putSerializable("ft_login_info", ftLogin);
            UIHelper.startActivity((Activity)mContext, SelectShopOrSiteActivity.class, bundle);
            ((Activity)mContext).finish();
        }

    }

    @Override
    public void showFailError(String msg) {
        // Resets is_login to false before showing the message, so a failed attempt never leaves
        // the flag true.
        SPUtils.put(mContext, "is_login", false);
        UIHelper.ToastMessage(mContext, msg);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onTickFinish() {
    }

    @Override
    public int getLoginType() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to Umeng so the pending WeChat authorization listener receives its
        // callback.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First WeChat stage: after authorization it toasts and logs the openid, then requests the
     * profile, whose answer goes to infoAuthListener.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            UIHelper.ToastMessage(mContext, map.get("openid"));
            LogUtil.e(TAG, "------> openid = " + map.get("openid"));
            //开始获取用户信息
            mShareAPI.getPlatformInfo((Activity)mContext, SHARE_MEDIA.WEIXIN, infoAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            UIHelper.ToastMessage(mContext, "取消授权");
        }
    };

    /**
     * Second stage: the profile map goes to the presenter's otherLogin. Errors and cancellation
     * both show the same retry message.
     */
    private UMAuthListener infoAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //请求登录接口
            userLoginPresenter.otherLogin(map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            UIHelper.ToastMessage(mContext, "登录失败,请重试");
        }
    };

}
