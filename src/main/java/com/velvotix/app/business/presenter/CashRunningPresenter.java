/*
 * Fetches pages of wallet withdrawal orders for the logged-in user and hands them to an
 * ICashRunningView. Both query methods work the same way. They take a cursor from the trade number
 * of the last order in the view's adapter, reset it to "0" when the adapter is empty or a NEW
 * search is asked for, read the login from the cache, then send an asynchronous request for
 * PAGE_SIZE orders. A successful page goes back through notifyDataChange together with the same
 * search type, so the view can decide whether to replace or append. HTTP errors, a non-zero status
 * and network failures all go to showError. ftCashRunning differs only in the endpoint it calls
 * and in also sending the shop id of the login.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;

import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.WithdrawOrders;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ICashRunningView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：钱包提现流水逻辑类
 */
public class CashRunningPresenter {
    private static final String TAG = "CashRunningPresenter";

    /**
     * Number of orders asked for per request, shared by both query methods.
     */
    public static final int PAGE_SIZE = 10;

    private Context context;
    private BaseActivity baseActivity;

    private List<WithdrawOrders> orders;

    private ICashRunningView iCashRunningView;

    private DataManager dataManager;

    /**
     * Cursor sent as the start index: either the trade number of the last order already shown, or
     * "0" to start from the beginning; each call recomputes it before sending.
     */
    private String startIndex = "0";

    public CashRunningPresenter (Context context, ICashRunningView iCashRunningView,  DataManager dataManager) {
        this.context = context;
        this.iCashRunningView = iCashRunningView;
        this.dataManager = dataManager;
    }

    /**
     * Loads the next page (OLD) or the first page (NEW) of withdrawal orders and reports the
     * result to the view asynchronously.
     */
    public void cashRunning (final SearchTypeEnum searchTypeEnum) {

        // Without a DataManager the call returns silently and the view gets no callback at all.
        if (dataManager == null)
            return;

        AbstractAdapter adapter = iCashRunningView.getAdapter();
        List<WithdrawOrders> orders = adapter.getDataList();

        // Example: if the adapter holds orders whose last trade number is T, the request asks for
        // orders after T; a null or empty list starts from "0".
        if (ValidateUtil.isNull(orders)) {
            this.startIndex = "0";
        } else {
            this.startIndex = orders.get(orders.size() - 1).getTradeNo();
        }

        // NEW overrides the cursor computed above, so a refresh always asks for the first page
        // even when the list is already filled.
        if (searchTypeEnum == SearchTypeEnum.NEW) {
            this.startIndex = "0";
        }

        Login login = CacheManger.getInstance().getLoginInfo(context);

        // With no cached login, no request is sent and only a toast asking the user to log in
        // again is shown.
        if (login == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            return;
        }

        dataManager.ordersCashRunning(login.getUserId(), this.startIndex, PAGE_SIZE).enqueue(new Callback<HttpResult<List<WithdrawOrders>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<WithdrawOrders>>> call, Response<HttpResult<List<WithdrawOrders>>> response) {
                LogUtil.e(TAG, "-------> ordersCashRunningd code = " + response.code());
                // Only a 200 response body is read; inside it, status 0 means success and any
                // other status carries the message shown to the user.
                if (response.code() == 200) {
                    HttpResult<List<WithdrawOrders>> results = response.body();
                    if (results.getStatus() == 0) {
                        CashRunningPresenter.this.orders = results.getBody();

                        // The search type is passed back unchanged so the view can tell a fresh
                        // first page from an appended one.
                        iCashRunningView.notifyDataChange(results.getBody(), searchTypeEnum);

                    } else {
                        iCashRunningView.showError(results.getErrMsg());
                    }
                } else {
                    iCashRunningView.showError("请求错误 :" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WithdrawOrders>>> call, Throwable t) {
                iCashRunningView.showError("请求错误 :" + t.getMessage());
            }
        });

    }

    /**
     * Same flow as cashRunning, but calls the ft orders endpoint and also identifies the shop; on
     * network failure it logs the message as well as showing it.
     */
    public void ftCashRunning (final SearchTypeEnum searchTypeEnum) {

        if (dataManager == null)
            return;

        AbstractAdapter adapter = iCashRunningView.getAdapter();
        List<WithdrawOrders> orders = adapter.getDataList();

        if (ValidateUtil.isNull(orders)) {
            this.startIndex = "0";
        } else {
            this.startIndex = orders.get(orders.size() - 1).getTradeNo();
        }

        if (searchTypeEnum == SearchTypeEnum.NEW) {
            this.startIndex = "0";
        }

        Login login = CacheManger.getInstance().getLoginInfo(context);

        if (login == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            return;
        }

        // The shop id comes from the cached login together with the user id.
        dataManager.ftOrdersCashRunning(login.getUserId(),login.getShop().getShopId(), this.startIndex, PAGE_SIZE).enqueue(new Callback<HttpResult<List<WithdrawOrders>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<WithdrawOrders>>> call, Response<HttpResult<List<WithdrawOrders>>> response) {
                LogUtil.e(TAG, "-------> ordersCashRunningd code = " + response.code());
                if (response.code() == 200) {
                    HttpResult<List<WithdrawOrders>> results = response.body();
                    if (results.getStatus() == 0) {
                        CashRunningPresenter.this.orders = results.getBody();

                        iCashRunningView.notifyDataChange(results.getBody(), searchTypeEnum);

                    } else {
                        iCashRunningView.showError(results.getErrMsg());
                    }
                } else {
                    iCashRunningView.showError("请求错误 :" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<WithdrawOrders>>> call, Throwable t) {
                iCashRunningView.showError("请求错误 :" + t.getMessage());
                LogUtil.e(TAG, "-----》 请求错误 信息 = " + t.getMessage());
            }
        });

    }

}
