/*
 * Drives a login screen with two routes: the typed user name and password sent through
 * FTUserLoginPresenter, or a WeChat authorization through UMShareAPI whose profile data goes to
 * the same presenter. The presenter reads input back through the view methods and answers through
 * showSuccess, showFailError and the countdown callbacks. A successful answer either opens a page
 * for choosing among several shops or sites, or is saved as the current session and opens the
 * matching home screen; both paths finish the host activity. onCreate must inject dataManager
 * before onCreateView builds the presenter.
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

public class FTQuickLoginFragment extends BaseFragment implements IFTUserLoginView {

    private static final String TAG = "FTQuickLoginFragment";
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

    private FTUserLoginPresenter userLoginPresenter;

    /**
     * Set only when a WeChat login starts; until then onActivityResult forwards nothing.
     */
    private UMShareAPI mShareAPI;

    public static FTQuickLoginFragment newInstance() {
        FTQuickLoginFragment fragment = new FTQuickLoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, since initData passes dataManager into the
        // presenter there.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
        // Binding must come first because initData attaches listeners to the bound views, which
        // would still be null otherwise.
        ButterKnife.bind(this, view);

        initData();

        return view;
    }

    private void initData() {
        // A new presenter is built each time the view is created, and it holds this fragment as
        // its view.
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
        btnSendAuthcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLoginPresenter.sendAuthCode();
            }
        });

    }

    private void wechatLogin() {

        Log.e("Tag", "------> wechatlogin");
        mShareAPI = UMShareAPI.get(mContext);
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;

        // Starts WeChat authorization. The outcome comes back through umAuthListener, and the SDK
        // also receives onActivityResult forwarded from this fragment.
        mShareAPI.doOauthVerify((Activity) mContext, platform, umAuthListener);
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

    @Override
    public void showSuccess(FTLogin ftLogin) {

        // Nothing happens when there is no answer or it holds neither shops nor sites, so the user
        // stays on this screen.
        if (ftLogin == null || (ValidateUtil.isNull(ftLogin.getIdentity().getShop()) &&
                ValidateUtil.isNull(ftLogin.getIdentity().getSite()))) {
            return;
        }

        // Only sites: with more than one, for example three, the user picks on the select page;
        // with a single site it is saved directly as a site session (type 1).
        if (ValidateUtil.isNull(ftLogin.getIdentity().getShop())) {
            if (ftLogin.getIdentity().getSite().size() > 1) {
                jump2SelectPage(ftLogin);
            } else {
                saveLoginInfo(1, ftLogin);
            }

        } else if (ValidateUtil.isNull(ftLogin.getIdentity().getSite())) {
            // Only shops: more than one goes to the select page, and a single shop is saved as a
            // shop session (type 2).
            if (ftLogin.getIdentity().getShop().size() > 1) {
                jump2SelectPage(ftLogin);
            } else {
                saveLoginInfo(2, ftLogin);
            }
        } else {
            // Holding both shops and sites always needs a choice, whatever the counts.
            jump2SelectPage(ftLogin);
        }
    }

    // type 2: shop login, otherwise fishing site login
    private void saveLoginInfo(int type, FTLogin ftLogin) {
        // Builds a Login from the first entry of the chosen list, plus the user's profile fields.
        // showSuccess calls this only when that list has no more than one entry.
        if (ftLogin != null) {
            LogUtil.e(TAG, "------> type =  " + type);
            Login login = new Login();

            if (type == 2) {
                // A shop session takes its employee status from the shop. A site session (else
                // branch) takes it from the site, together with the site's id and name.
                login.setShop(ftLogin.getIdentity().getShop().get(0));
                login.setEmpStatus(ftLogin.getIdentity().getShop().get(0).getStatus());
            } else {
                FTSite ftSite = ftLogin.getIdentity().getSite().get(0);
                login.setSite(ftSite);
                login.setEmpStatus(ftSite.getEmpStatus());
                login.setFishSiteId(ftSite.getFishSiteId());
                login.setFishSiteName(ftSite.getFishSiteName());
            }
            login.setUser(ftLogin.getUser());
            // The user id fills both fishSiteUid and userId.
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
            saveLogin(login.getShop() != null ? 2 : 1, login);
        }
    }

    private void saveLogin(int type, Login login) {
        // The session is held in memory by HpApplication and is also written to preferences below.
        HpApplication.instance.setLogin(login);

        //保存
        Gson gson = new Gson();
        // Three keys are written: is_login set to true, login_info holding the Gson JSON of the
        // Login, and login_flag holding the type (1 site, 2 shop).
        SPUtils.put(mContext, "is_login", true);
        String logininfo = gson.toJson(login);
        LogUtil.e(TAG, "-------> 保存json login_info = " + logininfo);
        SPUtils.put(mContext, "login_info", logininfo);
        SPUtils.put(mContext, "login_flag", type);

        // Type 2 opens FishToolMainActivity and any other type opens MainActivity. Finishing the
        // host activity removes the login screen from the back stack.
        if (type == 2) {
            UIHelper.startActivity((Activity) mContext, FishToolMainActivity.class);
        } else {
            UIHelper.startActivity((Activity) mContext, MainActivity.class);
        }
        ((Activity) mContext).finish();
    }

    private void jump2SelectPage(FTLogin ftLogin) {
        // Passes the whole FTLogin as a Serializable under ft_login_info so the select page can
        // choose among its shops and sites, then closes this screen.
        if (ftLogin != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ft_login_info", ftLogin);
            UIHelper.startActivity((Activity) mContext, SelectShopOrSiteActivity.class, bundle);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void showFailError(String error) {
        // A failed attempt marks the stored state as logged out before showing the presenter's
        // message.
        SPUtils.put(mContext, "is_login", false);
        UIHelper.ToastMessage(mContext, error);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The countdown can outlive the view. After onDestroyView unbinds, the button is null and
        // the tick is ignored.
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setClickable(false);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
            // Integer division shows whole seconds: 59500 ms left displays 59. The button stays
            // unclickable until onTickFinish.
            btnSendAuthcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onTickFinish() {
        if (btnSendAuthcode != null) {
            btnSendAuthcode.setText("获取验证码");
            // Re-enables sending a code once the countdown ends.
            btnSendAuthcode.setClickable(true);
            btnSendAuthcode.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getLoginType() {
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the countdown callbacks check for null.
        ButterKnife.unbind(this);
    }

    /**
     * Field initializers run at construction, so this listener exists before wechatLogin can pass
     * it.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // After authorization succeeds, the openid is shown and the user's WeChat profile is
            // requested; infoAuthListener receives the answer.
            UIHelper.ToastMessage(mContext, data.get("openid"));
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
            // The profile map goes to the presenter to log in with. Cancel and error both show the
            // same retry message.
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
        // Skipped when no WeChat login has started, because mShareAPI is still null then.
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }
}
