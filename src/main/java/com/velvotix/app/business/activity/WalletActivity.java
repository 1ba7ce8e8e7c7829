/*
 * Shows a wallet screen with the account balance and last withdrawal time, the stored fish total,
 * and links to detail, account, cash-running and cash-out screens. onCreate binds views, injects
 * the data manager and reads the cached login. When the login exists, it fires two asynchronous
 * requests whose callbacks fill the balance and fish-total text. The balance and account from the
 * first request are kept in fields and read later by the cash-out click. A successful return from
 * the cash-out screen re-runs that request to refresh them.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.Account;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.SaveFishAmount;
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
 * 钱包页面
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {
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
     * Last account payload from the server; it is null until the first successful fetch and
     * becomes null again if a successful response has an empty body.
     */
    private Account account;
    /**
     * Balance shown in tvMoney; it stays 0 until a successful account fetch, and the cash-out
     * button refuses to open while it is 0.
     */
    private double balance = 0;
    private String time;
    /**
     * Cached login read in initData; it supplies the user id for the account request and the fish
     * site id for the fish request.
     */
    private Login login;
    private static final String TAG = "WalletActivity";
    @Inject
    DataManager mDataManager;
    /**
     * Request code that tags the cash-out screen so onActivityResult knows to reload the account.
     */
    private static final int REQP_CASH=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Views must be bound and the data manager injected before initData, which writes to views
        // and sends requests through mDataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void initData() {
        login = CacheManger.getInstance().getLoginInfo(this);
        // Without a cached login only a toast appears: the title keeps its layout text and neither
        // request is sent, while setListener still runs.
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            textHeadTitle.setText("财务钱包");
            txtHeadRight.setText("");
            setAccount(login.getUserId());//填充账户总额数据
            saveFishAmount();
        }

    }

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
            case R.id.btnBack://返回
                back();
                break;
            case R.id.tv_take_of_cash://提现
                // Only a balance of exactly 0 is blocked; any other value opens the cash-out
                // screen.
                if(balance==0){
                UIHelper.ToastMessage(this,"当前余额不足");
                }else{
                    Bundle bundle = new Bundle();
                    // The balance travels as its Java text form, e.g. 100.0 becomes "100.0",
                    // together with the withdrawal rule id from the last fetched account.
                    bundle.putString("money", balance + "");
                    bundle.putInt("rule_id",account.getWithdrawRuleId());
                    Intent intent = new Intent(this, CashOutActivity.class);
                    intent.putExtras(bundle);
                    // Started for a result so onActivityResult can refresh the balance after a
                    // withdrawal.
                    startActivityForResult(intent,REQP_CASH);
                }

                break;
            case R.id.rl_ticket_mannager:
                // Ticket management shows only a toast and opens nothing.
                TastyToast.makeText(this,"正在开发中...",0,5);
                break;
            case R.id.tv_cash_running:
                UIHelper.startActivity(this,CashRunningActivity.class);
                break;
            case R.id.rl_money_detail://资金收支明细
                UIHelper.startActivity(this, DetailAccountActivity.class);
                break;
            case R.id.rl_fish_info://存鱼信息
                UIHelper.startActivity(this, SaveFishInfoActivity.class);
                break;
            case R.id.rl_account_info://我的账户
                UIHelper.startActivity(this, AccountActivity.class);
                break;
        }
    }

    /**
     *填充账户总额
     */

    public void setAccount(long userId) {
        // Fetches the account for userId asynchronously. The callback hides the loading indicator
        // on every path. On HTTP 200 with status 0 it stores the account and balance; otherwise it
        // toasts the server message or the HTTP code.
        showLoading();
        mDataManager.setAccount(userId).enqueue(new Callback<HttpResult<Account>>() {
            @Override
            public void onResponse(Call<HttpResult<Account>> call, Response<HttpResult<Account>> response) {
                hiddenLoading();
                LogUtil.e(TAG, "钱包总额code--->" + response.code());
                // Only HTTP 200 counts; any other code, including other 2xx codes, shows the code
                // in a toast and leaves balance and account unchanged.
                if (200 == response.code()) {
                    HttpResult<Account> httpResult = response.body();
                    LogUtil.e(TAG, "钱包总额status--->" + httpResult.getStatus());
                    if (httpResult.getStatus() == 0) {//0表示获取钱包成功
                        // account is replaced even when the body is null, so a later cash-out
                        // click reads whatever this response held.
                        account=httpResult.getBody();
                        if (httpResult.getBody()==null){
                            // An empty body is treated as a zero balance, which also blocks
                            // cash-out.
                            balance=0;
                        }else {//有值拿值

                            LogUtil.e(TAG, "------> account = "+account.toString());
                            balance = httpResult.getBody().getBalance();
                            time = DateUtil.getStringTime(account.getWithddrawTime());
                            // The withdrawal time is written only when the raw time is nonzero and
                            // the formatted text passes StringUtil.isNull; otherwise tvCashTime
                            // keeps its previous content.
                            if (account.getWithddrawTime() != 0 && !StringUtil.isNull(time)) {
                                tvCashTime.setText("最后一次提现时间：" + time);
                            }
                        }
                        // Written on both branches without thousands separators, e.g. a balance of
                        // 1234.5 shows as "¥ 1234.5".
                        tvMoney.setText("¥ " + balance);
                    } else {
                        UIHelper.ToastMessage(WalletActivity.this, httpResult.getErrMsg());
                    }
                } else {
                    UIHelper.ToastMessage(WalletActivity.this, "请求失败：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Account>> call, Throwable t) {
                // On a network failure the previous balance and account stay in place.
                hiddenLoading();
                UIHelper.ToastMessage(WalletActivity.this, "请求失败：" + t.getMessage());
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG,"----->requestCode = "+requestCode+"   resultCode  = "+resultCode);

        // Only a RESULT_OK return from the cash-out request triggers a reload; a cancelled
        // cash-out leaves the shown balance as it was.
        if (resultCode==RESULT_OK){
            if (requestCode==REQP_CASH){
                setAccount(login.getUserId());
            }

        }
    }

    /**
     * Inserts a comma every three characters from the right. For example, "1234567" reverses to
     * "7654321". The loop adds "765," and "432,", then takes the leftover "1" and stops, giving
     * "765,432,1", which reverses to "1,234,567". Grouping is by character, so the input is
     * expected to hold digits only.
     */
    public String addComma3(String str) {
        String temp = "";
        StringBuilder strBul = new StringBuilder(str).reverse();
        for (int i = 0; i < strBul.length(); i++) {

            // When fewer than three characters remain, this step takes the remainder, possibly
            // empty, and ends the loop. For "123456", the third pass adds "" after "654,321,".
            if ((i * 3 + 3) > strBul.length()) {

                temp += strBul.substring(i * 3, strBul.length());
                break;

            }
            temp += strBul.substring(i * 3, i * 3 + 3) + ",";
        }

        // Strips the comma left when the length is a multiple of three, so "123456" yields
        // "123,456" rather than ",123,456"; an empty input returns "".
        if (temp.endsWith(",")) {
            temp = temp.substring(0, temp.length() - 1);
        }

        return new StringBuilder(temp).reverse().toString();

    }

    /**
     * 存鱼信息
     */
    private void saveFishAmount() {
        // Fetches the amount of fish stored at the login's fish site. Any HTTP 200 answer that is
        // empty or whose status is not "0" shows a total of 0.
        showLoading();
        mDataManager.setSaveFishAmount(login.getFishSiteId()).enqueue(new Callback<SaveFishAmount>() {
            @Override
            public void onResponse(Call<SaveFishAmount> call, Response<SaveFishAmount> response) {
                hiddenLoading();
                LogUtil.e(TAG, "-------> saveFishAmount code = " + response.code());
                // A non-200 answer changes nothing on screen apart from hiding the loading
                // indicator.
                if (200 == response.code()) {
                    SaveFishAmount saveFishAmount = response.body();
                    if (saveFishAmount == null) {
                        tvFishTotal.setText("当前存鱼总数：0");
                    } else if ("0".equals(saveFishAmount.getStatus())) {
                        LogUtil.e(TAG, "-------> saveFishAmount status = " + saveFishAmount.getStatus());
                        LogUtil.i(TAG, "当前存鱼 = ---->" + response.body().getBody());
                        // The body is appended to the label as-is, with no formatting.
                        tvFishTotal.setText("当前存鱼总数：" + response.body().getBody());
                    } else {
                        tvFishTotal.setText("当前存鱼总数：0");
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveFishAmount> call, Throwable t) {
                // A failed request is only logged, and the fish total keeps its current text.
                LogUtil.i(TAG, "请求失败--->" + t.getMessage());
                hiddenLoading();
            }
        });
    }


}
