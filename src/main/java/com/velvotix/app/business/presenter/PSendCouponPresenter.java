/*
 * Builds and submits coupon-issuing requests from the values a send-coupon screen exposes through
 * ISendCouponView. Each public method first validates the form, showing a toast and stopping at
 * the first problem. It then copies the fields into a parameter map, widens the end time by 86399
 * seconds, and enqueues the matching DataManager call. The response callback reports success back
 * to the view when the server status is 0, and otherwise toasts the server's message. Site and FT
 * variants differ only in the endpoint and in whether the id goes under SITEID or SHOP_ID;
 * directional variants add FLAG or UIDS instead of count and limit.
 */
package com.velvotix.app.business.presenter;

import android.content.Context;

import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.interfaces.user.ISendCouponView;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PSendCouponPresenter {
    /**
     * Log tag; only sendCouponBySite's callback writes log lines with it.
     */
    private static final String TAG=PSendCouponPresenter.class.getSimpleName();
    /**
     * Used only to show toasts, both for validation failures and for server error messages.
     */
    private Context context;
    /**
     * Acts as both the source of every form value and the receiver of sendCouponSuccuss once the
     * server accepts a request.
     */
    private ISendCouponView iSendCouponView;
    /**
     * Supplies the Retrofit Call for each of the six issuing endpoints.
     */
    private DataManager dataManager;

    /**
     * All three references are kept for the presenter's lifetime, because the enqueued callbacks
     * still use context and iSendCouponView after the send method has returned.
     */
    public PSendCouponPresenter(Context context, ISendCouponView iSendCouponView,
                                DataManager dataManager) {
        this.context = context;
        this.iSendCouponView = iSendCouponView;
        this.dataManager = dataManager;
    }

    /***
     * 按 site 发券
     */
    public void sendCouponBySite() {
        // valiCoupon runs only when ValiParam passes, thanks to short-circuit evaluation, so the
        // user sees at most one validation toast per tap.
        if (ValiParam() && valiCoupon()) { //验证参数合理性
            Map<String, String> params = new HashMap<String, String>();
            // Count and face value are sent exactly as the view returns them; valiCoupon has
            // already checked that the count is a positive whole number.
            params.put(ReqParamsCons.AMOUNT, iSendCouponView.getCouponCount());
            params.put(ReqParamsCons.COUPON_FEE, iSendCouponView.getCouponMoney());
            params.put(ReqParamsCons.COUPON_NAME, iSendCouponView.getCouponName());
            // Start equal to end means a one-day coupon. ValiParam has already rejected a start
            // later than the end, so the only other case is start before end.
            if (iSendCouponView.getCouponStartTime() == iSendCouponView.getCouponEndTime()) {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                // 86399 is one second short of a full day (24*60*60 = 86400), so the sent end time
                // lies just inside the same day as the picked end date rather than at its first
                // instant.
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            } else {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            }
            // Per-person limit; valiCoupon guarantees it is positive and divides the total count
            // evenly.
            params.put(ReqParamsCons.LIMIT, iSendCouponView.getLimitHasCount());
            // The view's id is sent as the site id here; sendCouponByFT sends the same getId value
            // under SHOP_ID instead.
            params.put(ReqParamsCons.SITEID, iSendCouponView.getId() + "");
            // Condition 0 means no spending threshold, so "0" is sent; any other condition sends
            // the threshold amount typed by the user. ValiParam has already rejected the
            // unselected value -1.
            params.put(ReqParamsCons.USE_RULE, iSendCouponView.getCondition() == 0 ? String.valueOf(0) : iSendCouponView.getConditionMoney()); //无限制 提交0

            // enqueue returns at once and the presenter sends nothing else; the result reaches the
            // UI only through the callback below.
            dataManager.sendCouponBySite(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    LogUtil.e(TAG, "sendCouponBySite code = " + response.code());
                    // Only an HTTP 200 response has its body inspected; any other status code
                    // leaves the screen unchanged.
                    if (response.code() == 200) {
                        HttpResult<String> content = response.body();
                        LogUtil.e(TAG, "sendCouponBySite status = " + content.getStatus());
                        // The server signals success with status 0 inside the body, separately
                        // from the HTTP code.
                        if (content.getStatus() == 0) { //成功
                            iSendCouponView.sendCouponSuccuss();
                        } else {
                            // Any non-zero status is shown to the user with the server's own error
                            // text.
                            UIHelper.ToastMessage(context, content.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    //请求失败
                }
            });
        }
    }

    /***
     * 按 FT 发券
     */
    public void sendCouponByFT() {
        // Same checks and fields as sendCouponBySite, including count and per-person limit; only
        // the id key and the endpoint differ.
        if (ValiParam() && valiCoupon()) { //验证参数合理性
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.AMOUNT, iSendCouponView.getCouponCount());
            params.put(ReqParamsCons.COUPON_FEE, iSendCouponView.getCouponMoney());
            params.put(ReqParamsCons.COUPON_NAME, iSendCouponView.getCouponName());
            if (iSendCouponView.getCouponStartTime() == iSendCouponView.getCouponEndTime()) {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            } else {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            }
            params.put(ReqParamsCons.LIMIT, iSendCouponView.getLimitHasCount());
            // Here the id from the view is sent as the shop id.
            params.put(ReqParamsCons.SHOP_ID, iSendCouponView.getId() + "");
            params.put(ReqParamsCons.USE_RULE, iSendCouponView.getCondition() == 0 ? String.valueOf(0) : iSendCouponView.getConditionMoney()); //无限制 提交0

            // Same success and error handling as the site variant, but with no logging.
            dataManager.sendCouponByFT(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> content = response.body();
                        if (content.getStatus() == 0) { //成功
                            iSendCouponView.sendCouponSuccuss();
                        } else {
                            UIHelper.ToastMessage(context, content.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    //请求失败
                }
            });
        }
    }

    /***
     * 按 site 定向发券  常规发放
     */
    public void sendDirectionCouponNormalBySite() {
        // Directional issuing sends neither a total count nor a per-person limit, so valiCoupon is
        // skipped and only the shared field checks apply.
        if (ValiParam()) { //验证参数合理性
            // Values are typed as Object so that whatever selectObjcets returns can be placed in
            // the map unchanged next to the string fields.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(ReqParamsCons.COUPON_FEE, iSendCouponView.getCouponMoney());
            params.put(ReqParamsCons.COUPON_NAME, iSendCouponView.getCouponName());
            if (iSendCouponView.getCouponStartTime() == iSendCouponView.getCouponEndTime()) {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            } else {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            }
            // Id goes out under SITEID for this site-level directional request.
            params.put(ReqParamsCons.SITEID, iSendCouponView.getId() + "");
            params.put(ReqParamsCons.USE_RULE, iSendCouponView.getCondition() == 0 ? String.valueOf(0) : iSendCouponView.getConditionMoney()); //无限制 提交0
            // In the normal mode the selection from the view goes under FLAG; the specify variants
            // put the same call's result under UIDS instead.
            params.put(ReqParamsCons.FLAG, iSendCouponView.selectObjcets()); //常规发放标志

            // Success and error handling match the other send methods.
            dataManager.sendDirectionCouponNormalBySite(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> content = response.body();
                        if (content.getStatus() == 0) { //成功
                            iSendCouponView.sendCouponSuccuss();
                        } else {
                            UIHelper.ToastMessage(context, content.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    //请求失败
                }
            });
        }
    }

    /***
     * 按 FT 定向发券  常规发放
     */
    public void sendDirectionCouponNormalByFT() {
        // FT counterpart of sendDirectionCouponNormalBySite; it runs only the shared field checks
        // and adds no count or limit.
        if (ValiParam()) { //验证参数合理性
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(ReqParamsCons.COUPON_FEE, iSendCouponView.getCouponMoney());
            params.put(ReqParamsCons.COUPON_NAME, iSendCouponView.getCouponName());
            if (iSendCouponView.getCouponStartTime() == iSendCouponView.getCouponEndTime()) {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            } else {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            }
            // Id goes out under SHOP_ID for the FT variant.
            params.put(ReqParamsCons.SHOP_ID, iSendCouponView.getId() + "");
            params.put(ReqParamsCons.USE_RULE, iSendCouponView.getCondition() == 0 ? String.valueOf(0) : iSendCouponView.getConditionMoney()); //无限制 提交0
            // Same FLAG entry as the site normal mode, filled from selectObjcets.
            params.put(ReqParamsCons.FLAG, iSendCouponView.selectObjcets()); //常规发放标志

            // Success and error handling match the other send methods.
            dataManager.sendDirectionCouponNormalByFT(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> content = response.body();
                        if (content.getStatus() == 0) { //成功
                            iSendCouponView.sendCouponSuccuss();
                        } else {
                            UIHelper.ToastMessage(context, content.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    //请求失败
                }
            });
        }
    }

    /***
     * 按 site 定向发券 特定发放
     */
    public void sendDirectionCouponSpecifyBySite() {
        // Specify mode targets chosen recipients, so it also sends no count or limit and runs only
        // ValiParam.
        if (ValiParam()) { //验证参数合理性
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(ReqParamsCons.COUPON_FEE, iSendCouponView.getCouponMoney());
            params.put(ReqParamsCons.COUPON_NAME, iSendCouponView.getCouponName());
            if (iSendCouponView.getCouponStartTime() == iSendCouponView.getCouponEndTime()) {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            } else {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            }
            params.put(ReqParamsCons.SITEID, iSendCouponView.getId() + "");
            params.put(ReqParamsCons.USE_RULE, iSendCouponView.getCondition() == 0 ? String.valueOf(0) : iSendCouponView.getConditionMoney()); //无限制 提交0
            // Recipients chosen on screen are sent under UIDS rather than FLAG, which is what
            // separates this request from the normal mode.
            params.put(ReqParamsCons.UIDS, iSendCouponView.selectObjcets()); //指定发放对象

            // Success and error handling match the other send methods.
            dataManager.sendDirectionCouponSpecifyBySite(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> content = response.body();
                        if (content.getStatus() == 0) { //成功
                            iSendCouponView.sendCouponSuccuss();
                        } else {
                            UIHelper.ToastMessage(context, content.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    //请求失败
                }
            });
        }
    }

    /***
     * 按 FT 定向发券  特定发放
     */
    public void sendDirectionCouponSpecifyByFT() {
        // FT counterpart of sendDirectionCouponSpecifyBySite, sending SHOP_ID and UIDS.
        if (ValiParam()) { //验证参数合理性
            Map<String, Object> params = new HashMap<String, Object>();
            params.put(ReqParamsCons.COUPON_FEE, iSendCouponView.getCouponMoney());
            params.put(ReqParamsCons.COUPON_NAME, iSendCouponView.getCouponName());
            if (iSendCouponView.getCouponStartTime() == iSendCouponView.getCouponEndTime()) {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1); //结束时间加86399秒
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            } else {
                params.put(ReqParamsCons.START_TIME, iSendCouponView.getCouponStartTime() + "");
                params.put(ReqParamsCons.END_TIME, iSendCouponView.getCouponEndTime() + "");
                Date date = DateUtil.addTime("ss", 86399, DateUtil.longtoDate(iSendCouponView.getCouponEndTime()),1);
                params.put(ReqParamsCons.END_TIME, date.getTime() + "");
            }
            // Id goes out under SHOP_ID for the FT variant.
            params.put(ReqParamsCons.SHOP_ID, iSendCouponView.getId() + "");
            params.put(ReqParamsCons.USE_RULE, iSendCouponView.getCondition() == 0 ? String.valueOf(0) : iSendCouponView.getConditionMoney()); //无限制 提交0
            // Same UIDS entry as the site specify mode, filled from selectObjcets.
            params.put(ReqParamsCons.UIDS, iSendCouponView.selectObjcets()); //指定发放对象

            // Success and error handling match the other send methods.
            dataManager.sendDirectionCouponSpecifyByFT(params).enqueue(new Callback<HttpResult<String>>() {
                @Override
                public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                    if (response.code() == 200) {
                        HttpResult<String> content = response.body();
                        if (content.getStatus() == 0) { //成功
                            iSendCouponView.sendCouponSuccuss();
                        } else {
                            UIHelper.ToastMessage(context, content.getErrMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                    //请求失败
                }
            });
        }
    }

    /***
     * 效验参数
     */
    private boolean ValiParam() {
        // Starts as failed and becomes true only when every check in the chain passes.
        boolean isValiPass = false;
        // Checks run in a fixed order and stop at the first failure, so the name problem is
        // reported before the face value, then the dates, then the rule.
        if (StringUtil.isNull(iSendCouponView.getCouponName())) {
            UIHelper.ToastMessage(context, "请输入优惠券名字");
        } else if (StringUtil.isNull(iSendCouponView.getCouponMoney())) {
            UIHelper.ToastMessage(context, "请输入优惠券的面值");
        } else if (iSendCouponView.getCouponStartTime() == 0) {
            UIHelper.ToastMessage(context, "请输入优惠券使用时间");
        } else if (iSendCouponView.getCouponEndTime() == 0) {
            UIHelper.ToastMessage(context, "请输入优惠券过期时间");
        } else if (iSendCouponView.getCondition() == -1) {
            UIHelper.ToastMessage(context, "请选择使用规则");
        } else if (iSendCouponView.getCouponStartTime() > iSendCouponView.getCouponEndTime()) {
            UIHelper.ToastMessage(context, "有效期时间不符合");
        } else {
            isValiPass = true;
        }
        return isValiPass;
    }

    /***
     * 验证优惠券参数是否合法
     */
    private boolean valiCoupon() {
        // Starts as failed; returns true only when all count and limit checks pass. It is used
        // only by the two non-directional send methods.
        boolean isValiPass = false;
        // Emptiness is checked for both fields before any format check, so an empty count is
        // reported before a bad limit.
        if (StringUtil.isNull(iSendCouponView.getCouponCount())) {
            UIHelper.ToastMessage(context, "请输入优惠券数量");
        } else if (StringUtil.isNull(iSendCouponView.getLimitHasCount())) {
            UIHelper.ToastMessage(context, "请输入优惠券没人限定的数量");
        } else if (!ValidateUtil.number(iSendCouponView.getCouponCount())) {
            UIHelper.ToastMessage(context, "优惠券数量带有非法字符");
        } else if (!ValidateUtil.number(iSendCouponView.getLimitHasCount())) {
            UIHelper.ToastMessage(context, "每人限领数量带有非法字符");
        } else if (Integer.valueOf(iSendCouponView.getLimitHasCount()) <= 0) {
            UIHelper.ToastMessage(context, "每人限领数量必须大于0");
        } else if (Integer.valueOf(iSendCouponView.getCouponCount()) <= 0) {
            UIHelper.ToastMessage(context, "发放数量必须大于0");
        } else if (Integer.valueOf(iSendCouponView.getCouponCount()) % Integer.valueOf(iSendCouponView.getLimitHasCount()) != 0) {
            UIHelper.ToastMessage(context, "每人限领数量必须是发券数量的倍数");
        } else {
            isValiPass = true;
        }

        // A false result stops the calling send method before any parameters are built or any
        // request is sent.
        return isValiPass;
    }
}
