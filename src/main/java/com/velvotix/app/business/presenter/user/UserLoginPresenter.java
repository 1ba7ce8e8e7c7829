/*
 * Runs the user login screen: it requests an SMS code behind a 60-second countdown, logs in with a
 * password or a code, and logs in with a WeChat profile map. Requests go through DataManager with
 * Retrofit's enqueue, and results are passed back to IUserLoginView through showSuccess or
 * showFailError. The login requests wrap themselves in the BaseActivity loading indicator. After a
 * password or code login succeeds, the device's JPush registration id is sent for the returned
 * user id. The context given to the constructor must be a BaseActivity.
 */
package com.velvotix.app.business.presenter.user;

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
import com.velvotix.app.business.interfaces.user.IUserLoginView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLoginPresenter {

    private IUserLoginView userLoginView;
    private IUserLoginBiz userLoginBiz;
    /**
     * A single countdown is shared by every sendAuthCode call, and each call restarts it through
     * start().
     */
    private TimeCount time;
    private BaseActivity activity;
    private Context context;
    private DataManager dataManager;
    private static final String TAG = "UserLoginPresenter";
    private Handler mHandler = new Handler();

    public UserLoginPresenter(Context context, IUserLoginView userLoginView, DataManager dataManager) {
        this.context = context;
        this.activity = (BaseActivity) context;
        this.userLoginView = userLoginView;
        this.dataManager = dataManager;
        userLoginBiz = new UserLoginBizImpl();
        // 60000 ms total with 1000 ms ticks, so the view gets onTick about once a second with the
        // milliseconds left, then onTickFinish after 60 seconds.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象

    }

    public void sendAuthCode() {
        // The user-name field is checked as a phone number before anything is sent. The countdown
        // starts before the request, so it runs even if the request fails.
        if (userLoginBiz.valiTel(userLoginView.getUserName())) {
            time.start();
            Map<String, String> loginPhone = new HashMap<>();
            loginPhone.put(ReqParamsCons.MOBILE, userLoginView.getUserName());
            LogUtil.e(TAG, "number---->" + loginPhone);
            // The view is not told the result: a status of "0" is only logged, and onFailure does
            // nothing.
            Call<LoginCode> loginCodeCall = dataManager.setLoginCode(loginPhone);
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
            UIHelper.ToastMessage(context, "请输入电话号码");
        }
    }

    public void login() {

        String userName = userLoginView.getUserName();
        String password = userLoginView.getPassword();

        // Both fields must be non-empty according to StringUtil.isNull; otherwise only a toast is
        // shown and no request is made.
        if (!StringUtil.isNull(userName) && !StringUtil.isNull(password)) {

            activity.showLoading();

            Map<String, String> params = new HashMap<>();

            // 0 密码
            if (userLoginView.getLoginType() == 0) {
                params.put(ReqParamsCons.PARAMS, userName);
                params.put(ReqParamsCons.PASSWORD, password);
            } else {

                // 1 验证码
                params.put(ReqParamsCons.MOBILE, userName);
                params.put(ReqParamsCons.VERIFY, password);

            }

            Call<HttpResult<Login>> call = dataManager.login(params);
            call.enqueue(new Callback<HttpResult<Login>>() {
                @Override
                public void onResponse(Call<HttpResult<Login>> call, Response<HttpResult<Login>> response) {

                    activity.hiddenLoading();

                    int code = response.code();
                    HttpResult<Login> body = response.body();

                    LogUtil.e(TAG, "------> login = " + code);
                    // Any HTTP code other than 200 is shown as a generic login failure, without
                    // reading the body.
                    if (code == 200) {

                        LogUtil.e(TAG, "------> status = " + body.getStatus());

                        if (body.getStatus() == 0) {
                            Login login = body.getBody();
                            LogUtil.e(TAG, "------> login info = " + login.toString());
                            // The view gets the login first, then the push id is reported in the
                            // background; that second request's result never reaches the view.
                            userLoginView.showSuccess(login);
                            registerJpushRid(login.getUserId());
                        } else {
                            userLoginView.showFailError(body.getErrMsg());
                        }

                    } else {
                        userLoginView.showFailError("登录失败");
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<Login>> call, Throwable t) {

                    LogUtil.e(TAG, "-----> error " + t.getMessage());

                    userLoginView.showFailError(t.getMessage());

                    // The failure is shown to the view before the loading indicator is hidden, and
                    // t.getMessage() may be null.
                    activity.hiddenLoading();

                }
            });

        } else {
            UIHelper.ToastMessage(context, "用户名或者密码为空");
        }

    }

    // 上报极光推送的 rid
    private void registerJpushRid(long id){

        // The id is read through the application instance, not the activity. If StringUtil.isNull
        // reports it empty, no request is sent.
        String rid = JPushInterface.getRegistrationID(HpApplication.instance);
        if (!StringUtil.isNull(rid)){

            Map<String,String> parmas = new HashMap<String, String>();
            parmas.put(ReqParamsCons.U_ID,id+"");
            parmas.put("rid",rid);
            // The client type is always sent as "C", together with the user id converted to a
            // string.
            parmas.put(ReqParamsCons.TYPE,"C");

            Call<HttpResult<String>> resultCall = dataManager.registerJpushRid(parmas);
            resultCall.enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200){
                        HttpResult<String> body = response.body();
                        // Only a non-zero status is logged; a successful registration and a
                        // network failure are both silent.
                        if(body.getStatus() != 0){
                            LogUtil.e(TAG,"----> 注册jpush rid error  "+body.getErrMsg());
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
     * A non-static inner class, so its callbacks can reach this presenter's userLoginView.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            userLoginView.onTickFinish();

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            userLoginView.onTick(millisUntilFinished);
        }
    }

    /**
     * Expects a WeChat profile map with the keys unionid, nickname, headimgurl and sex. The
     * unionid is sent as the open id, and the source is always "wechat". A missing key puts a null
     * value into the HashMap, which accepts it.
     */
    public void otherLogin(Map<String, String> map) {

        Map<String, String> params = new HashMap<>();
        params.put(ReqParamsCons.OPEN_ID, map.get("unionid"));
        LogUtil.e(TAG,"------- unionid = "+map.get("unionid"));
        params.put(ReqParamsCons.SOURCE, "wechat");
        params.put(ReqParamsCons.NICKNAME,map.get("nickname"));
        params.put(ReqParamsCons.PORTRIAT,map.get("headimgurl"));
        params.put(ReqParamsCons.SEX,map.get("sex"));

        activity.showLoading();

        Call<HttpResult<Login>> call = dataManager.otherLogin(params);
        call.enqueue(new Callback<HttpResult<Login>>() {
            @Override
            public void onResponse(Call<HttpResult<Login>> call, Response<HttpResult<Login>> response) {
                // The loading indicator is hidden before the response is checked, so it is hidden
                // on every response code.
                activity.hiddenLoading();
                int code = response.code();
                HttpResult<Login> body = response.body();

                LogUtil.e(TAG, "------> login = " + code);
                if (code == 200) {

                    LogUtil.e(TAG, "------> status = " + body.getStatus());

                    // Status 0 passes the returned Login to the view; any other status shows the
                    // server's errMsg.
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
                // Network errors are logged and shown to the view the same way as in login().
                LogUtil.e(TAG, "-----> error " + t.getMessage());
                userLoginView.showFailError(t.getMessage());
                activity.hiddenLoading();
            }
        });
    }
}
