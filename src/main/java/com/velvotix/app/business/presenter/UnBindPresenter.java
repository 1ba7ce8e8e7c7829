/*
 * Asks the user to confirm unlinking a bound account, then sends the matching unbind request.
 * unbind reads the cached login: with no login it opens the login screen, and otherwise it shows a
 * confirmation dialog. The dialog's type depends on whether the login has a site: no site leads to
 * unbindShop with the login's shop id, and a site leads to unbindSite. Each request shows the
 * activity's loading indicator, hides it when the call returns, and reports to the caller's
 * CallBackListener. The constructor casts the context to BaseActivity, so it must be one.
 */
package com.velvotix.app.business.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.utils.UIHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnBindPresenter {



    private BaseActivity activity;
    private DataManager dataManager;
    private Context context;

    /**
     * Precondition: context must be a BaseActivity, since the cast below throws ClassCastException
     * for any other Context.
     */
    public UnBindPresenter(Context context, DataManager dataManager){
        this.context = context;
        activity = (BaseActivity) context;
        this.dataManager = dataManager;
    }

    /**
     *  先判断是否登陆 (   没登陆 直接跳转
     *                     1  解绑
     *                     2  删除用户)
     * @param acountList
     * @param callBackListener
     */
    public void unbind(AcountList acountList, CallBackListener<String> callBackListener) {

        // A null login means no user is cached, so no unbind is attempted and the login screen is
        // opened instead.
        Login login = CacheManger.getInstance().getLoginInfo(context);

        if (login == null) {
            UIHelper.startActivity((Activity) context, FTLoginActivity.class);
        } else {
            // Type 1 carries the shop id because unbindShop needs it; type 2 passes 0 because
            // unbindSite takes no shop id.
            if (login.getSite() == null) {
                showUnbindDialog(1,acountList, login.getShop().getShopId(), callBackListener);
            }else{
                showUnbindDialog(2,acountList,0,callBackListener);
            }
        }
    }

    /**
     * 删除user
     */
    private void unbindSite(long uid, int platform, String bindAccountNum, final CallBackListener<String> callBackListener) {
        // The loading indicator is shown before the request is enqueued, and both onResponse and
        // onFailure hide it.
        activity.showLoading();
        Call<HttpResult<String>> call = dataManager.unbindSite(uid, platform, bindAccountNum);
        call.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                activity.hiddenLoading();
                if (response.code() == 200) {
                    HttpResult<String> body = response.body();
                    // A body status of 0 means the server accepted the unbind; any other status
                    // toasts the server's errMsg.
                    if (body.getStatus() == 0) {
                        UIHelper.ToastMessage(context, "解绑成功");
                        callBackListener.onSuccess(0, 0, "");
                    } else {
                        UIHelper.ToastMessage(context, body.getErrMsg());
                        callBackListener.onSuccess(0, 0, "");
                    }


                }

            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                activity.hiddenLoading();
                // Network errors and exceptions while building the call end here and are reported
                // with zero codes and an empty message.
                callBackListener.onFailure(0, 0, "");
            }
        });
    }

    /**
     * 解绑shop
     */
    private void unbindShop(long uid, long shopId, int platform, String bindAccountNum, final CallBackListener<String> callBackListener) {

        activity.showLoading();

        Call<HttpResult<String>> call = dataManager.unbindShop(uid, shopId, platform, bindAccountNum);
        call.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                activity.hiddenLoading();
                if (response.code() == 200) {
                    HttpResult<String> body = response.body();
                    // Status 0 toasts success and calls onSuccess; any other status toasts the
                    // server's errMsg and reports onFailure.
                    if (body.getStatus() == 0) {
                        UIHelper.ToastMessage(context, "解绑成功");
                        callBackListener.onSuccess(0, 0, "");
                    } else {
                        UIHelper.ToastMessage(context, body.getErrMsg());
                        callBackListener.onFailure(0, 0, "");
                    }


                }

            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                activity.hiddenLoading();
                callBackListener.onFailure(0, 0, "");
            }
        });

    }

    /**
     * 1   解绑货主
     *
     * @param type
     * @param acountList
     * @param shopId
     * @param callBackListener
     */
    private void showUnbindDialog(final int type, final AcountList acountList,final long shopId, final CallBackListener<String> callBackListener) {

        // The dialog is shown before its window is changed, so the content view set below replaces
        // the AlertDialog's default layout.
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        // Clearing this flag lets the dialog's window take input-method focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A ColorDrawable with no color is transparent, so only the custom layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setContentView(R.layout.layout_cancel_user);

        ImageView cancelUser = (ImageView) window.findViewById(R.id.cancel_user);
        TextView deleteUser = (TextView) window.findViewById(R.id.delete_user);
        TextView text = (TextView) window.findViewById(R.id.text);
        text.setText("你确定要解绑吗?");

        cancelUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon only closes the dialog and sends no request.
                dlg.cancel();
            }
        });

        deleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 unbinds a shop, and any other type unbinds a site, using the uid,
                // platform and bound account number from the chosen account.
                if (type == 1){
                    unbindShop(acountList.getUid(), shopId, acountList.getPlatform(), acountList.getBindAccountNum(), callBackListener);
                }else{
                    unbindSite(acountList.getUid(),acountList.getPlatform(), acountList.getBindAccountNum(), callBackListener);
                }
                // The dialog closes right after the request is enqueued, and the result arrives
                // later through the callback.
                dlg.cancel();
            }
        });

    }

}
