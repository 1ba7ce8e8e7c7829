/*
 * Shows a splash screen for two seconds, then opens the next screen based on stored flags and an
 * optional welcome advert. onCreate binds views, injects dataManager and runs init. init may clear
 * the login flag, starts the welcome image request, refreshes user info for a logged-in user, then
 * schedules loadingRunnable. Both requests update shared state asynchronously: the welcome
 * callback sets the welcome field that the runnable reads, and the user info callback rewrites the
 * cached login. A welcome reply arriving after the delay cannot change the chosen route.
 */
package com.velvotix.app.business.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.ManagerStaff;
import com.velvotix.app.business.bean.Welcome;
import com.velvotix.app.business.cache.ACache;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.fishtool.bean.FTUser;
import com.velvotix.app.business.utils.Base64Util;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.testin.agent.TestinAgent;
import com.testin.agent.TestinAgentConfig;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends Activity {

    private static final String TAG = "LoadingActivity";
    @Bind(R.id.welcome_img)
    ImageView mWelcomeImg;

    /**
     * Set only by a welcome response with status 0; if it is non-null when the timer fires, the
     * user goes to the advert screen.
     */
    private Welcome welcome;
    private Handler mHandler = new Handler();

    private boolean isLogin;
    /**
     * Read from "login_flag" with default 0; the value 2 selects the fish tool main screen for a
     * logged-in user.
     */
    private int loginFlag;

    private List<ManagerStaff> mStaffList;

    /**
     * A welcome entry takes priority. Otherwise a logged-in user goes to FishToolMainActivity when
     * loginFlag is 2 and to MainActivity for any other value, and a logged-out user goes to
     * FTLoginActivity. Example: no welcome, is_login true and login_flag 0 give MainActivity. This
     * activity finishes in every case.
     */
    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (welcome != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("welcome", welcome);
                UIHelper.startActivity(LoadingActivity.this, AdvertisementActivity.class, bundle);
            } else {
                if (isLogin) {
                    if (loginFlag == 2) {
                        UIHelper.startActivity(LoadingActivity.this, FishToolMainActivity.class);
                    } else {
                        UIHelper.startActivity(LoadingActivity.this, MainActivity.class);
                    }
                } else {
                    UIHelper.startActivity(LoadingActivity.this, FTLoginActivity.class);
                }
            }
            mHandler.removeCallbacks(loadingRunnable);
            finish();
        }
    };
    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading2);
        ButterKnife.bind(this);
        // Injection must come before init, because both network requests use dataManager.
        ComponentHolder.getAppComponent().inject(this);
        HpApplication.instance.addActivity(this);
        init();
    }

    private void init() {
        // The flag defaults to true, so on the first run is_login is cleared and the flag is
        // stored as false.
        boolean isUpdateApk = (boolean) SPUtils.get(this, "update_apk", true);
        if (isUpdateApk) {
            //如果有更新需要使APP重新登录
            SPUtils.put(this, "is_login", false);
            SPUtils.put(this, "update_apk", false);
        }
        initData();
        loadingMain();
    }

    private void initData() {
        // first_open defaults to false and is set true in onPause. The first launch therefore asks
        // with update time "1", and later launches send the time saved by the last welcome
        // response, or "1" if none was saved.
        boolean isFirstOpen = (boolean) SPUtils.get(LoadingActivity.this, "first_open", false);
        loginFlag = (int) SPUtils.get(LoadingActivity.this, "login_flag", 0);

        if (!isFirstOpen) {
            //如果是第一次开启 则直接加载网络图片
            LoadWelcomeImgview(1, "1");
        } else {
            //如果不是第一次开启 则先从sp获取
            LoadWelcomeImgview(1, (String) SPUtils.get(this, "update_img_time", "1"));
        }
        // Read after init may have cleared it, so a run that cleared the flag counts as logged
        // out.
        isLogin = (boolean) SPUtils.get(this, "is_login", false);
        LogUtil.e(TAG, "-----> isLogin = " + isLogin);
        Login login = CacheManger.getInstance().getLoginInfo(this);
        HpApplication.instance.setLogin(login);
        if (login != null) {
            LogUtil.e(TAG, "-------> 用户信息 login = " + login.toString());
        }
        if (isLogin) {
            getUserInfo();
        }

        // The reported user info is "userId : siteId" from the cached login, or empty when there
        // is none.
        com.testin.agent.TestinAgentConfig config = new TestinAgentConfig.Builder(getApplicationContext())
                .withUserInfo(login == null ? "" : (login.getUserId() + " : " + login.getFishSiteId()))
                .withDebugModel(true)// 可开启Debug模式，更多设置在文档
                .withErrorActivity(true)
                .withCollectNDKCrash(true)  // 设置崩溃分析
                .withOpenCrash(true)
                .withOpenEx(true)
                .withReportOnlyWifi(true)
                .withReportOnBack(true)
                .build();
        TestinAgent.init(config);
    }

    private void getUserInfo() {
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login != null) {
            // Only an HTTP 200 reply with body status 0 changes anything; other replies and
            // failures leave the cached login as it was.
            dataManager.getUserInfo(login.getUserId()).enqueue(new Callback<HttpResult<FTUser>>() {
                @Override
                public void onResponse(Call<HttpResult<FTUser>> call, Response<HttpResult<FTUser>> response) {
                    LogUtil.e(TAG, "------>getUserInfo code = " + response.code());
                    if (response.code() == 200) {
                        HttpResult<FTUser> body = response.body();
                        LogUtil.e(TAG, "------ >getUserInfo status = " + (body != null ? body.getStatus() : null));
                        if (body != null && body.getStatus() == 0) {
                            // Re-reads the cached login and overwrites its user fields from the
                            // returned user, with both the site uid and the user id taken from its
                            // id. It then publishes the login to HpApplication and stores it as
                            // JSON under "login_info".
                            Login login = CacheManger.getInstance().getLoginInfo(LoadingActivity.this);
                            if (body != null) {
                                login.setUser(body.getBody());
                                login.setFishSiteUid(body.getBody().getId());
                                login.setNickname(body.getBody().getNickname());
                                login.setPhone(body.getBody().getPhone());
                                login.setPortriat(body.getBody().getPortriat());
                                login.setUserId(body.getBody().getId());
                                login.setUserName(body.getBody().getUsername());

                                HpApplication.instance.setLogin(login);

                                Gson gson = new Gson();
                                String logininfo = gson.toJson(login);
                                LogUtil.e(TAG, "-------> 保存json login_info = " + logininfo);
                                SPUtils.put(LoadingActivity.this, "login_info", logininfo);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<FTUser>> call, Throwable t) {

                }
            });
        }
    }

    private void loadingMain() {
        // The runnable routes with whatever the requests have delivered within these two seconds.
        mHandler.postDelayed(loadingRunnable, 2000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SPUtils.put(LoadingActivity.this, "first_open", true);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops a splash that is left within two seconds from still
        // opening the next screen.
        mHandler.removeCallbacks(loadingRunnable);
        mHandler = null;
    }

    /**
     * 加载欢迎页图片
     *
     * @param terminal   终端
     * @param updatetime 最后刷新时间
     */
    private void LoadWelcomeImgview(int terminal, String updatetime) {
        dataManager.setWelcomeImg(terminal, updatetime)
                .enqueue(new Callback<HttpResult<Welcome>>() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResponse(Call<HttpResult<Welcome>> call, Response<HttpResult<Welcome>> response) {
                        LogUtil.e(TAG, "LoadWelcomeImgview code = " + response.code());
                        // The welcome is kept only on HTTP 200 with status 0. A welcome with empty
                        // content still has its update time saved but caches no image. The decoded
                        // bitmap goes into ACache under "adverImg".
                        if (200 == response.code()) {
                            LogUtil.e(TAG, "LoadWelcomeImgview status = " + response.body().getStatus());
                            if (response.body().getStatus() == 0) {
                                welcome = response.body().getBody();
                                if (welcome != null) {
                                    String baseurl = welcome.getContent();
                                    LogUtil.e(TAG, "basue url = " + baseurl);
                                    if (!StringUtil.isNull(baseurl)) {
                                        // Content is expected to look like a data URI, and the
                                        // part after the first comma is decoded as Base64. Content
                                        // with no comma is decoded whole.
                                        Bitmap bitmap = Base64Util.base64ToBitmap(baseurl.substring(baseurl.indexOf(',') + 1));
                                        ACache.get(LoadingActivity.this).put("adverImg", bitmap);
                                    }
                                    SPUtils.put(LoadingActivity.this, "update_img_time", welcome.getUpdatetime());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Welcome>> call, Throwable t) {
                        LogUtil.e(TAG, "LoadWelcomeImgview error = " + t.getMessage());
                    }
                });

    }
}
