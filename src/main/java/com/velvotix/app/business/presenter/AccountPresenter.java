/*
 * Fetches the account list for the logged-in site or shop and binds new accounts, reporting each
 * result to the IAccountView. findAcountList reads the cached Login to choose serviceType 1 with
 * the fish site id or 2 with the shop id, then findAccountList sends the request and stores the
 * reply in acountLists, which the next OLD request checks before fetching. Every call goes through
 * DataManager with Retrofit's enqueue, so results arrive in callbacks, and only the list fetch
 * shows loading.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;

import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.IAccountView;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPresenter {
    private static final String TAG = "AccountPresenter";
    /**
     * Threshold for the OLD guard: a cached list shorter than this counts as the last page, so no
     * further request is sent.
     */
    private static final int PAGE_SIZE = 10;
    private DataManager dataManager;
    private IAccountView iAccountView;
    private BaseActivity activity;
    private Context context;
    /**
     * Last list returned by findAccountList; replaced, not appended, on each success, and read
     * only by the OLD guard.
     */
    private List<AcountList> acountLists = new ArrayList<>();

    public AccountPresenter(Context context, IAccountView iAccountView, DataManager dataManager) {
        this.dataManager = dataManager;
        this.iAccountView = iAccountView;
        this.context = context;
        // The context must be a BaseActivity or this cast throws ClassCastException; the activity
        // supplies showLoading and hiddenLoading.
        activity = (BaseActivity) context;
    }

    public void findAcountList(final SearchTypeEnum typeEnum) {
        // E.g. with 7 cached accounts an OLD request returns here with no request and no loading
        // shown; with 10 cached, or a list ValidateUtil.isNull reports as null, it goes on.
        if (SearchTypeEnum.OLD == typeEnum && !ValidateUtil.isNull(acountLists) && acountLists.size() < PAGE_SIZE) {
            return;
        }
        // Loading is shown before the login check, so the early return below hides it again.
        activity.showLoading();
        // Default that the branches overwrite; if the Login has both a shop and a site, or
        // neither, no branch runs, no request is sent and hiddenLoading is not called here.
        int serviceType = 1;
        Login login = CacheManger.getInstance().getLoginInfo(context);
        if (login == null) {
            UIHelper.ToastMessage(context, "登录信息缺失,请重新登录");
            activity.hiddenLoading();
            return;
        }
        if (login.getShop() == null && login.getSite() != null) {
            serviceType = 1;
            findAccountList(typeEnum, serviceType, login.getSite().getFishSiteId());
        } else if (login.getShop() != null && login.getSite() == null) {
            serviceType = 2;
            findAccountList(typeEnum, serviceType, login.getShop().getShopId());
        }
    }

    /**
     * Only serviceType and id are sent, no page number; typeEnum is passed unchanged to the view.
     */
    private void findAccountList(final SearchTypeEnum typeEnum, int serviceType, long id) {
        dataManager.findAcountList(serviceType, id).enqueue(new Callback<HttpResult<List<AcountList>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<AcountList>>> call, Response<HttpResult<List<AcountList>>> response) {
                // Hidden before any branch, so success, server errors and non-200 codes all clear
                // the indicator.
                activity.hiddenLoading();
                LogUtil.e(TAG, "------>findAcountList  code = " + response.code());
                if (response.code() == 200) {
                    HttpResult<List<AcountList>> result = response.body();
                    LogUtil.e(TAG, "------>findAcountList  status = " + result.getStatus());
                    if (result.getStatus() == 0) {
                        acountLists = result.getBody();
                        LogUtil.e(TAG, "------> acoutnlist = " + acountLists.toString());
                        iAccountView.notifyAcountListChange(result.getBody(), typeEnum);
                    } else {
                        iAccountView.showError(result.getErrMsg());
                    }
                } else {
                    // Non-200 codes give a fixed message without the code itself, unlike
                    // CashOutPresenter.
                    iAccountView.showError("请求失败");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<AcountList>>> call, Throwable t) {
                activity.hiddenLoading();
                // Concatenation means a throwable without a message reaches the view as the text
                // null, not a null reference.
                iAccountView.showError("" + t.getMessage());
            }
        });
    }

    /**
     * Forwards params as given, with no loading indicator; success only calls
     * notifyAddAcountDataChange and leaves acountLists unchanged until the list is fetched again.
     */
    public void bindAccout(Map<String, String> params) {
        dataManager.bindAcount(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "------>findAcountList  code = " + response.code());
                if (response.code() == 200) {
                    HttpResult<String> result = response.body();
                    LogUtil.e(TAG, "------>findAcountList  status = " + result.getStatus());
                    if (result.getStatus() == 0) {
                        iAccountView.notifyAddAcountDataChange();
                    } else {
                        iAccountView.showError(result.getErrMsg());
                    }
                } else {
                    iAccountView.showError("请求失败");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                iAccountView.showError("" + t.getMessage());
            }
        });
    }

    /**
     * Same flow as bindAccout, but through DataManager's ftBindAcount call.
     */
    public void ftBindAccout(Map<String, String> params) {
        dataManager.ftBindAcount(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                LogUtil.e(TAG, "------>ftBindAccout  code = " + response.code());
                if (response.code() == 200) {
                    HttpResult<String> result = response.body();
                    LogUtil.e(TAG, "------>ftBindAccout  status = " + result.getStatus());
                    if (result.getStatus() == 0) {
                        iAccountView.notifyAddAcountDataChange();
                    } else {
                        iAccountView.showError(result.getErrMsg());
                    }
                } else {
                    iAccountView.showError("请求失败");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                iAccountView.showError("" + t.getMessage());
            }
        });
    }
}
