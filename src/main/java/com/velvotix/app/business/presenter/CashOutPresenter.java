/*
 * Submits withdrawal requests through cashOutBySiteMan or cashOutByShopMan and fetches withdraw
 * rules, passing outcomes to ICashOutView. Both withdrawal methods show loading before enqueueing
 * and hide it first in each callback, so every outcome clears it; the rule lookup shows none.
 * Results follow one pattern: HTTP 200 with status 0 is success, another status shows the server's
 * errMsg, and anything else shows the HTTP code or throwable message.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.WithdrawRule;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ICashOutView;
import com.velvotix.app.business.utils.LogUtil;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashOutPresenter {

    private static final String TAG = "CashOutPresenter";
    private DataManager dataManager;
    private Context context;
    private ICashOutView iCashOutView;
    private BaseActivity baseActivity;

    public CashOutPresenter(Context context, ICashOutView iCashOutView, DataManager dataManager) {
        this.context = context;
        this.iCashOutView = iCashOutView;
        this.dataManager = dataManager;
        // Requires a BaseActivity context; any other Context makes this cast throw.
        baseActivity = (BaseActivity) context;
    }


    /**
     * Params go unchanged to DataManager.cashOutBySiteMan; the view's getTotalMoney is not read
     * here, so any amount must already be in params.
     */
    public void cashMoney2Account(Map<String, String> params) {
        baseActivity.showLoading();
        dataManager.cashOutBySiteMan(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                baseActivity.hiddenLoading();
                LogUtil.e(TAG, "------> cashOutBySiteMan code =   " + response.code());
                if (response.code() == 200) {
                    HttpResult<String> results = response.body();
                    LogUtil.e(TAG, "------> cashOutBySiteMan status =   " + results.getStatus());
                    if (results.getStatus() == 0) {
                        iCashOutView.castMoneySuccuss();
                    } else {
                        iCashOutView.showError(results.getErrMsg());
                    }
                } else {
                    // The message carries the HTTP status, e.g. a 500 reply shows the
                    // request-error prefix followed by 500.
                    iCashOutView.showError("请求错误：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                baseActivity.hiddenLoading();
                // A throwable with no message yields the prefix plus the text null, since
                // concatenation turns null into that text.
                iCashOutView.showError("请求错误：" + t.getMessage());
            }
        });
    }

    /**
     * Same as cashMoney2Account except it calls cashOutByShopMan.
     */
    public void ftCashMoney2Account(Map<String, String> params) {
        baseActivity.showLoading();
        dataManager.cashOutByShopMan(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                baseActivity.hiddenLoading();
                LogUtil.e(TAG, "------> cashOutByShopMan code =   " + response.code());
                if (response.code() == 200) {
                    HttpResult<String> results = response.body();
                    LogUtil.e(TAG, "------> cashOutByShopMan status =   " + results.getStatus());
                    if (results.getStatus() == 0) {
                        iCashOutView.castMoneySuccuss();
                    } else {
                        iCashOutView.showError(results.getErrMsg());
                    }
                } else {
                    iCashOutView.showError("请求错误：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                baseActivity.hiddenLoading();
                iCashOutView.showError("请求错误：" + t.getMessage());
            }
        });
    }

    /**
     * Shows no loading indicator; serviceType and serviceId are sent as given, and returned rules
     * always reach the view tagged SearchTypeEnum.NEW.
     */
    public void findWithDrawRule(int serviceType, int serviceId) {
        dataManager.getWithdrawRule(serviceType, serviceId).enqueue(new Callback<HttpResult<List<WithdrawRule>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<WithdrawRule>>> call, Response<HttpResult<List<WithdrawRule>>> response) {
                LogUtil.e(TAG, "------> findWithDrawRule code =   " + response.code());
                if (response.code() == 200) {
                    HttpResult<List<WithdrawRule>> results = response.body();
                    LogUtil.e(TAG, "------> findWithDrawRule status =   " + results.getStatus());
                    if (results.getStatus() == 0) {
                        iCashOutView.notifyWithDrawRule(results.getBody(), SearchTypeEnum.NEW);
                    } else {
                        iCashOutView.showError(results.getErrMsg());
                    }
                } else {
                    iCashOutView.showError("请求错误：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WithdrawRule>>> call, Throwable t) {
                iCashOutView.showError("请求错误：" + t.getMessage());
            }
        });
    }
}
