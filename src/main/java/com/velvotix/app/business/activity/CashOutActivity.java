/*
 * Withdrawal screen: onCreate binds views, injects dataManager, reads the balance and asks
 * CashOutPresenter for the withdraw rule. The chosen payout account arrives through
 * onActivityResult. cashOut checks the login, the account and the typed amount before passing the
 * request on. The presenter answers through notifyWithDrawRule, showError or castMoneySuccuss, and
 * reads the balance back through getTotalMoney.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.WithdrawRule;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FTApplyCashActivity;
import com.velvotix.app.business.interfaces.user.ICashOutView;
import com.velvotix.app.business.presenter.CashOutPresenter;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 提现页面 (site): the balance comes from WalletActivity ("money", "rule_id"); the user picks a
 * payout account in AccountActivity and types the amount. A successful withdrawal opens the
 * summary FTApplyCashActivity (as the shop's does) and returns RESULT_OK to the wallet, which reloads the balance.
 */
public class CashOutActivity extends BaseActivity implements View.OnClickListener, ICashOutView {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.rl_select_account)
    RelativeLayout rlSelectAccount;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.et_cash_money)
    EditText etCashMoney;
    @Bind(R.id.tv_withdraw_rule)
    TextView tvWithdrawRule;
    @Bind(R.id.tv_sure_cash)
    TextView tvSureCash;

    @Inject
    DataManager dataManager;

    /**
     * Request code for the account picker; onActivityResult only takes account data under this
     * code.
     */
    private static final int REQ_ACCOUNT = 101;
    private CashOutPresenter cashOutPresenter;
    private String money;
    /**
     * Null until an account comes back from AccountActivity, and cashOut refuses to send while it
     * is null.
     */
    private AcountList acountList;
    private WithdrawRule withdrawRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        // Injection must come before initData, because initData hands dataManager to the
        // presenter.
        initData();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        rlSelectAccount.setOnClickListener(this);
        tvSureCash.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("提现");
        // Kept as the string the wallet sent. It is shown as is and only parsed when an amount is
        // compared against it.
        money = getIntent().getStringExtra("money");
        tvTotalMoney.setText("可提现金额：¥ " + money);
        cashOutPresenter = new CashOutPresenter(this, this, dataManager);
        // Service 1 is the site (the shop screen asks for 2).
        cashOutPresenter.findWithDrawRule(1, getIntent().getIntExtra("rule_id", 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.rl_select_account://选择提现账户
                Intent intent = new Intent(this, AccountActivity.class);
                intent.putExtra("cash_out", 1);
                startActivityForResult(intent, REQ_ACCOUNT);
                break;
            case R.id.tv_sure_cash://确认提现
                cashOut();
                break;
        }
    }

    private void cashOut() {
        // The login is read from the cache on each attempt, and without it nothing is sent.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
            return;
        }
        String cashMoney = etCashMoney.getText().toString().trim();
        if (ValidateUtil.isNull(acountList)) {
            UIHelper.ToastMessage(this, "请选择提现账户");
        } else if (StringUtil.isNull(cashMoney) || !cashMoney.matches("[0-9]+(\\.[0-9]{1,2})?") || Double.valueOf(cashMoney) <= 0) {
            // Reached when the amount is empty, is not digits with at most two decimals, or is not
            // above zero. "12.5" passes; "12.345", ".5" and "0.00" fail, the last because it
            // parses to 0.
            UIHelper.ToastMessage(this, "请输入正确的提现金额");
        } else if (Double.valueOf(cashMoney) > Double.valueOf(getTotalMoney())) {
            // Compared as doubles, so with a balance of "100.00" an amount of "100" is allowed and
            // "100.01" is refused.
            UIHelper.ToastMessage(this, "提现金额不能大于可提现金额");
        } else {
            // The platform and account number come from the chosen account and the user id from
            // the cached login. The amount goes out as the typed string.
            Map<String, String> params = new HashMap<String, String>();
            params.put(ReqParamsCons.U_ID, login.getUserId() + "");
            params.put(ReqParamsCons.AMOUNT, cashMoney);
            params.put(ReqParamsCons.PLATFORM, acountList.getPlatform() + "");
            params.put(ReqParamsCons.OPEN_ID, acountList.getBindAccountNum());
            cashOutPresenter.cashMoney2Account(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves the earlier choice in
        // place.
        if (resultCode == RESULT_OK && requestCode == REQ_ACCOUNT && data != null) {
            acountList = (AcountList) data.getSerializableExtra("account_info");
            if (acountList != null) {
                // Platform 1 is labelled as the WeChat wallet and every other value as the Alipay
                // wallet, followed by the account's real name.
                tvAccount.setText((acountList.getPlatform() == 1 ? "微信钱包" : "支付宝钱包") + "（" + acountList.getRealname() + "）");
            }
        }
    }

    @Override
    public void notifyWithDrawRule(List<WithdrawRule> withdrawRules, SearchTypeEnum typeEnum) {
        if (!ValidateUtil.isNull(withdrawRules)) {
            // Only the first rule is used. An empty or null list leaves the rule text untouched.
            withdrawRule = withdrawRules.get(0);
            // The rate is a fraction shown as a percent: 0.006 becomes 0.6 before formatting,
            // followed by the delay in days.
            tvWithdrawRule.setText("提现手续费率：" + StringUtil.formatDouble(withdrawRule.getWithdrawRate() * 100) + "%，"
                    + withdrawRule.getDelayForDay() + "天内到账");
        }
    }

    @Override
    public String getTotalMoney() {
        return money;
    }

    @Override
    public void showError(String msg) {
        UIHelper.ToastMessage(this, msg);
    }

    @Override
    public void castMoneySuccuss() {
        UIHelper.startActivity(this, FTApplyCashActivity.class, FTApplyCashActivity.extras(acountList,
                Double.valueOf(etCashMoney.getText().toString().trim()), withdrawRule));
        // RESULT_OK tells the wallet to reload. The amount above is read again from the field that
        // cashOut already checked.
        setResult(RESULT_OK);
        finish();
    }
}
