/*
 * Handles sign-in. It sends a verification-code request with a 60-second countdown, logs in by
 * password or code, logs in with WeChat profile data, and registers the device's JPush
 * registration id after ftLogin succeeds. Every request goes through the injected DataManager
 * asynchronously. Results reach the screen through IFTUserLoginView, whose getters also supply the
 * phone number, password or code, and login type. The host BaseActivity shows a loading indicator
 * before each login request, and that request's callbacks hide it again.
 */
package com.velvotix.app.business.fishtool.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.LoginCode;
import com.velvotix.app.business.biz.user.IUserLoginBiz;
import com.velvotix.app.business.biz.user.UserLoginBizImpl;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.bean.FTLogin;
import com.velvotix.app.business.fishtool.view.IFTUserLoginView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTUserLoginPresenter {
    private static final String TAG = "UserLoginPresenter";
    private Context context;
    private BaseActivity activity;
    private IUserLoginBiz userLoginBiz;
    private IFTUserLoginView userLoginView;
    private TimeCount time;
    private Handler mHandler = new Handler();
    private DataManager dataManager;


    /**
     * The context must be a BaseActivity because it is cast here to drive the loading indicator;
     * any other Context type throws ClassCastException.
     */
    public FTUserLoginPresenter(Context context, IFTUserLoginView userLoginView,
                                DataManager dataManager) {
        this.context = context;
        this.activity = (BaseActivity) context;
        this.userLoginView = userLoginView;
        this.dataManager = dataManager;
        userLoginBiz = new UserLoginBizImpl();
        //初始化计时器
        time = new TimeCount(60000, 1000);
    }

    /**
     * 发送验证码
     */
    public void sendAuthCode() {
        //验证手机号码
        if (userLoginBiz.valiTel(userLoginView.getUserName())) {
            //开始计时
            time.start();
            // The countdown has already started before this request is built, so it runs its full
            // 60 seconds whether or not the request succeeds.
            Map<String, String> loginPhone = new HashMap<String, String>();
            loginPhone.put(ReqParamsCons.MOBILE, userLoginView.getUserName());
            LogUtil.e(TAG, "number---->" + loginPhone);
            Call<LoginCode> loginCodeCall = dataManager.setLoginCode(loginPhone);

            // The response is only logged. Failures and non-zero statuses are silent, so the view
            // learns nothing beyond the countdown.
            loginCodeCall.enqueue(new Callback<LoginCode>() {
                @Override
                public void onResponse(Call<LoginCode> call, Response<LoginCode> response) {
                    if (response.code() == 200) {
                        LoginCode body = response.body();
                        if ("0".equals(body.getStatus())) {
                            LogUtil.e(TAG, "-----> LOGINBODY=" + body.toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginCode> call, Throwable t) {
                }
            });
        } else {
            // An invalid number only shows a toast and does not start the timer.
            UIHelper.ToastMessage(context, "请输入电话号码");
        }
    }

    /**
     * Logs in with the phone and either a password (login type 0) or a verification code (any
     * other type) sent under the VERIFY key. Unlike ftLogin, it does not register a JPush id
     * afterwards.
     */
    public void login() {
        final String userName = userLoginView.getUserName();
        String password = userLoginView.getPassword();
        // Both fields must pass StringUtil.isNull as non-empty; otherwise only a toast is shown
        // and no loading indicator appears.
        if (!StringUtil.isNull(userName) && !StringUtil.isNull(password)) {
            activity.showLoading();
            Map<String, String> params = new HashMap<String, String>();
            if (userLoginView.getLoginType() == 0) {
                params.put(ReqParamsCons.MOBILE, userName);
                params.put(ReqParamsCons.PASSWORD, password);
            } else {
                params.put(ReqParamsCons.MOBILE, userName);
                params.put(ReqParamsCons.VERIFY, password);
            }
            Call<HttpResult<FTLogin>> call = dataManager.ftLogin(params);
            call.enqueue(new Callback<HttpResult<FTLogin>>() {
                @Override
                public void onResponse(Call<HttpResult<FTLogin>> call, Response<HttpResult<FTLogin>> response) {
                    // Hidden first so that the indicator goes away on every response path,
                    // including errors.
                    activity.hiddenLoading();
                    int code = response.code();
                    HttpResult<FTLogin> body = response.body();
                    LogUtil.e(TAG, "------> login = " + code);
                    // HTTP 200 with status 0 passes the FTLogin to the view, a non-zero status
                    // passes the server's errMsg, and any other HTTP code passes a fixed failure
                    // message.
                    if (code == 200) {
                        LogUtil.e(TAG, "------> status = " + body.getStatus());
                        if (body.getStatus() == 0) {
                            FTLogin login = body.getBody();
                            LogUtil.e(TAG, "------> login info = " + login.toString());
                            userLoginView.showSuccess(login);
                        } else {
                            userLoginView.showFailError(body.getErrMsg());
                        }
                    } else {
                        userLoginView.showFailError("登录失败");
                    }

                }

                @Override
                public void onFailure(Call<HttpResult<FTLogin>> call, Throwable t) {
                    LogUtil.e(TAG, "-----> error " + t.getMessage());
                    userLoginView.showFailError(t.getMessage());
                    activity.hiddenLoading();
                }
            });
        } else {
            UIHelper.ToastMessage(context, "用户名或者密码为空");
        }
    }

    /**
     * Follows the same flow as login but sends the code under VERIFY_NUM instead of VERIFY. After
     * a successful login it also registers this device's JPush id for the returned user.
     */
    public void ftLogin() {
        final String userName = userLoginView.getUserName();
        String password = userLoginView.getPassword();
        if (!StringUtil.isNull(userName) && !StringUtil.isNull(password)) {
            activity.showLoading();
            Map<String, String> params = new HashMap<String, String>();
            if (userLoginView.getLoginType() == 0) {
                params.put(ReqParamsCons.MOBILE, userName);
                params.put(ReqParamsCons.PASSWORD, password);
            } else {
                params.put(ReqParamsCons.MOBILE, userName);
                params.put(ReqParamsCons.VERIFY_NUM, password);
            }
            Call<HttpResult<FTLogin>> call = dataManager.ftLogin(params);
            call.enqueue(new Callback<HttpResult<FTLogin>>() {
                @Override
                public void onResponse(Call<HttpResult<FTLogin>> call, Response<HttpResult<FTLogin>> response) {
                    activity.hiddenLoading();
                    int code = response.code();
                    HttpResult<FTLogin> body = response.body();
                    LogUtil.e(TAG, "------> login = " + code);
                    if (code == 200) {
                        LogUtil.e(TAG, "------> status = " + body.getStatus());
                        if (body.getStatus() == 0) {
                            FTLogin login = body.getBody();
                            LogUtil.e(TAG, "------> login info = " + login.toString());
                            userLoginView.showSuccess(login);
                            // Runs after showSuccess, and its outcome never reaches the view.
                            registerJpushRid(login.getUser().getId());
                        } else {
                            userLoginView.showFailError(body.getErrMsg());
                        }
                    } else {
                        userLoginView.showFailError("登录失败");
                    }

                }

                @Override
                public void onFailure(Call<HttpResult<FTLogin>> call, Throwable t) {
                    LogUtil.e(TAG, "-----> error " + t.getMessage());
                    userLoginView.showFailError(t.getMessage());
                    activity.hiddenLoading();
                }
            });
        } else {
            UIHelper.ToastMessage(context, "用户名或者密码为空");
        }
    }

    /**
     * Sends the device's JPush registration id together with the user id, type B and os android.
     * Nothing is sent when StringUtil.isNull reports the id as empty.
     */
    private void registerJpushRid(long userId) {
        final String rid = JPushInterface.getRegistrationID(HpApplication.instance);
        if (!StringUtil.isNull(rid)) {
            Map<String, String> parmas = new HashMap<>();
            parmas.put(ReqParamsCons.U_ID, userId + "");
            parmas.put("rid", rid);
            parmas.put(ReqParamsCons.TYPE, "B");
            parmas.put(ReqParamsCons.OS, "android");
            Call<HttpResult<String>> call = dataManager.registerJpushRid(parmas);
            call.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> body = response.body();
                        // A non-zero status is only logged, and network failures are ignored.
                        if (body.getStatus() != 0) {
                            LogUtil.e(TAG, "----> 注册jpush rid error  " + body.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                }
            });
        }

    }

    /**
     * 第三方登录
     */
    public void otherLogin(Map<String, String> userInfos) {
        // Maps WeChat user-info keys to request params: unionid becomes the open id and headimgurl
        // the portrait, nickname and sex are passed through, and source is fixed to wechat. A
        // missing key puts a null value into the map.
        Map<String, String> params = new HashMap<String, String>();
        params.put(ReqParamsCons.OPEN_ID, userInfos.get("unionid"));
        LogUtil.e(TAG, "------- unionid = " + userInfos.get("unionid"));
        params.put(ReqParamsCons.SOURCE, "wechat");
        params.put(ReqParamsCons.NICKNAME, userInfos.get("nickname"));
        params.put(ReqParamsCons.PORTRIAT, userInfos.get("headimgurl"));
        params.put(ReqParamsCons.SEX, userInfos.get("sex"));
        activity.showLoading();
        Call<HttpResult<Login>> call = dataManager.otherLogin(params);
        call.enqueue(new Callback<HttpResult<Login>>() {
            @Override
            public void onResponse(Call<HttpResult<Login>> call, Response<HttpResult<Login>> response) {
                activity.hiddenLoading();
                int code = response.code();
                HttpResult<Login> body = response.body();
                LogUtil.e(TAG, "------> login = " + code);
                // Unlike the phone logins, a non-200 code has no other branch, so it only hides
                // the indicator. On success the returned Login is also shown in a toast.
                if (code == 200) {
                    LogUtil.e(TAG, "------> status = " + body.getStatus());
                    if (body.getStatus() == 0) {
                        Login login = body.getBody();
                        UIHelper.ToastMessage(context, login.toString());
                        LogUtil.e(TAG, "------> login info = " + login.toString());
                        userLoginView.showSuccess(login);
                    } else {
                        userLoginView.showFailError(body.getErrMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<HttpResult<Login>> call, Throwable t) {
                LogUtil.e(TAG, "-----> error " + t.getMessage());
                userLoginView.showFailError(t.getMessage());
                activity.hiddenLoading();
            }
        });
    }

    /**
     * 定时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Being an inner class, it calls the enclosing presenter's view. With the constructor's
         * values of 60000 ms in 1000 ms steps, the view gets about one onTick per second and then
         * onTickFinish.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            userLoginView.onTickFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Passes the remaining time in milliseconds, for example about 59000 after the first
            // second.
            userLoginView.onTick(millisUntilFinished);
        }

    }
}
