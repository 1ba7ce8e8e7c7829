/*
 * Shows a wallet screen: it binds views, injects the DataManager, reads the cached login and
 * fetches the account asynchronously with Retrofit to show the balance and the last withdrawal
 * time. Clicks on the bound rows and buttons open other screens, and the withdrawal button starts
 * the cash-out screen for a result. The account and balance fields are written by the response
 * callback and read by the click handler. When cash-out returns RESULT_OK the account is fetched
 * again with the same cached login.
 */
package com.velvotix.app.business.fishtool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.SaveFishInfoActivity;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Account;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.karma.karmatoast.TastyToast;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 钱包
 */
public class FTWalletActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_take_of_cash)
    TextView tvTakeOfCash;
    @Bind(R.id.img_wallet_deatil)
    ImageView imgWalletDeatil;
    @Bind(R.id.tv_cash_time)
    TextView tvCashTime;
    @Bind(R.id.rl_money_detail)
    RelativeLayout rlMoneyDetail;
    @Bind(R.id.img_save_fish)
    ImageView imgSaveFish;
    @Bind(R.id.tv_fish_total)
    TextView tvFishTotal;
    @Bind(R.id.rl_fish_info)
    RelativeLayout rlFishInfo;
    @Bind(R.id.img_accout_info)
    ImageView imgAccoutInfo;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.rl_account_info)
    RelativeLayout rlAccountInfo;
    @Bind(R.id.img_ticket_manager)
    ImageView mImgTicketManager;
    @Bind(R.id.ticket_total)
    TextView mTicketTotal;
    @Bind(R.id.rl_ticket_mannager)
    RelativeLayout mRlTicketMannager;
    @Bind(R.id.tv_cash_running)
    TextView tvCashRunning;
    /**
     * Stays null until a successful response arrives, and is set to the response body even when
     * that body is null.
     */
    private Account account;
    /**
     * Holds the last withdrawal time formatted by DateUtil; it is shown only when the check in the
     * response callback passes.
     */
    private String time;
    private static final int REQP_CASH = 100;
    @Inject
    DataManager mDataManager;
    private Login login;
    private static final String TAG =FTWalletActivity.class.getSimpleName();
    /**
     * Starts at 0 and changes only on a successful response, so the withdrawal button stays
     * blocked until data arrives.
     */
    private double balance = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_wallet);
        // Views are bound first because initData writes to them; injection comes before initData
        // because setAccount calls mDataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();

    }

    /**
     * With no cached login this shows only a toast: no request is sent and the title and balance
     * keep their layout defaults.
     */
    private void initData() {
        login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            textHeadTitle.setText("财务钱包");
            txtHeadRight.setText("");
            // The user id and shop id come from the cached login, and the same pair is reused in
            // onActivityResult for the refresh.
            setAccount(login.getUserId(), login.getShop().getShopId());
        }
    }



    /**
     * Seven views share one listener and onClick tells them apart by id; the header's right-hand
     * text, its icon and the row icons are not registered.
     */
    private void setListener() {
        rlMoneyDetail.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        tvTakeOfCash.setOnClickListener(this);
        rlFishInfo.setOnClickListener(this);
        rlAccountInfo.setOnClickListener(this);
        mRlTicketMannager.setOnClickListener(this);
        tvCashRunning.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: //返回
                back();
                break;
            case R.id.tv_take_of_cash: //提现
                // An exact zero compare, true before the first response and after a null body, so
                // either case stops here with a toast.
                if (balance == 0) {
                    UIHelper.ToastMessage(this, "当前余额不足");
                    return;
                }
                Bundle bundle = new Bundle();
                // The balance goes to the cash-out screen as text; for example 12.5 becomes
                // "12.5".
                bundle.putString("money", balance + "");
                bundle.putInt("rule_id", account.getWithdrawRuleId());
                Intent intent = new Intent(this, FTCashOutActivity.class);
                intent.putExtras(bundle);
                // The request code lets onActivityResult tell this return apart from other
                // results.
                startActivityForResult(intent, REQP_CASH);
                break;
            case R.id.rl_ticket_mannager:
                TastyToast.makeText(this, "正在开发中...", 0, 5);
                break;
            case R.id.tv_cash_running://提现流水
                UIHelper.startActivity(this, FTCashRunningActivity.class);
                break;
            case R.id.rl_money_detail: //钱包明细
                UIHelper.startActivity(this, FTDetailAccountActivity.class);
                break;
            case R.id.rl_fish_info: //鱼获信息
                UIHelper.startActivity(this, SaveFishInfoActivity.class);
                break;
            case R.id.rl_account_info: //账户信息
                UIHelper.startActivity(this, FTAccountActivity.class);
                break;
            default:
                break;
        }
    }



    /**
     * 获取账户信息
     *
     * @param userId
     * @param shopId
     */
    public void setAccount(final long userId, long shopId) {
        // The loading indicator shown here is hidden in both callbacks, on success and on failure.
        showLoading();
        mDataManager.ftSetAccount(userId, shopId)
                .enqueue(new Callback<HttpResult<Account>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Account>> call, Response<HttpResult<Account>> response) {
                        hiddenLoading();
                        LogUtil.e(TAG,"钱包总额code--->" + response.code());
                        // Only HTTP 200 is parsed; any other code shows the code in a toast, for
                        // example 404 gives "请求失败：404".
                        if (200 == response.code()) {
                            HttpResult<Account> body = response.body();
                            LogUtil.e(TAG,"钱包总额status--->" + body.getStatus());
                            // The status inside the body decides success: 0 updates the screen,
                            // and any other value shows the server's error message.
                            if (body.getStatus() == 0) {
                                account = body.getBody();
                                if (body.getBody() == null) {
                                    balance = 0;
                                } else {
                                    LogUtil.e(TAG,"------> account = " + account.toString());
                                    balance = body.getBody().getBalance();
                                    time = DateUtil.getStringTime(account.getWithddrawTime());
                                    // The time label is set only if the timestamp is non-zero and
                                    // formats to a non-empty string; otherwise it keeps whatever
                                    // text it already had.
                                    if (account.getWithddrawTime() != 0 && !StringUtil.isNull(time)) {
                                        tvCashTime.setText("最后一次提现时间：" + time);
                                    }
                                }
                                // The double is joined as text, so 12.5 shows as "¥ 12.5" and a
                                // whole amount such as 100 as "¥ 100.0".
                                tvMoney.setText("¥ " + balance);
                            } else {
                                UIHelper.ToastMessage(FTWalletActivity.this, body.getErrMsg());
                            }
                        } else {
                            UIHelper.ToastMessage(FTWalletActivity.this, "请求失败：" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Account>> call, Throwable t) {
                        hiddenLoading();
                        UIHelper.ToastMessage(FTWalletActivity.this, "请求失败：" + t.getMessage());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "----->requestCode = " + requestCode + "   resultCode  = " + resultCode);
        // Only a RESULT_OK return from the cash-out request triggers the refresh; a cancelled
        // cash-out leaves the balance shown as it was.
        if (resultCode == RESULT_OK && requestCode == REQP_CASH) {
            setAccount(login.getUserId(), login.getShop().getShopId());
        }
    }
}
