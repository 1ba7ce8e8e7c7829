/*
 * Shows a read-only summary of a withdrawal: the method, a masked account, the amount and the fee,
 * all read from intent extras. The static extras() helper packs those extras under the same keys
 * that initData reads, so callers should build the starting intent's extras with it. onCreate
 * binds the views, fills the text, and then wires the back and confirm buttons, both of which only
 * close the screen.
 */
package com.velvotix.app.business.fishtool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.bean.WithdrawRule;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.utils.StringUtil;

public class FTApplyCashActivity extends BaseActivity implements View.OnClickListener {

    private final static String TAG = FTApplyCashActivity.class.getSimpleName();

    @Bind(R.id.btnBack) ImageView mBtnBack;
    @Bind(R.id.textHeadTitle) TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right) TextView mTxtHeadRight;
    @Bind(R.id.img_head_right) ImageView mImgHeadRight;
    @Bind(R.id.img) ImageView mImg;
    @Bind(R.id.text) TextView mText;
    @Bind(R.id.apply_cash_method) TextView mApplyCashMethod;
    @Bind(R.id.apply_cash_account) TextView mApplyCashAccount;
    @Bind(R.id.rela) RelativeLayout mRela;
    @Bind(R.id.apply_cash_price) TextView mApplyCashPrice;
    @Bind(R.id.rela1) RelativeLayout mRela1;
    @Bind(R.id.apply_poundage) TextView mApplyPoundage;
    @Bind(R.id.rela2) RelativeLayout mRela2;
    @Bind(R.id.apply_sure) TextView mApplySure;

    /** The extras of a withdrawal's summary: to that account, the amount, and the rule's fee rate. */
    public static Bundle extras(AcountList account, double cashMoney, WithdrawRule rule) {
        Bundle bundle = new Bundle();
        bundle.putString("real_name", account.getRealname());
        bundle.putInt(ReqParamsCons.PLATFORM, account.getPlatform());
        bundle.putString(ReqParamsCons.OPEN_ID, account.getBindAccountNum());
        bundle.putDouble("cash_money", cashMoney);
        // A null rule gives a rate of 0, so the fee line then shows zero.
        bundle.putDouble("rate", rule == null ? 0d : rule.getWithdrawRate());
        return bundle;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ft_activity_apply_cash);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void setListener() {
        mBtnBack.setOnClickListener(this);
        mApplySure.setOnClickListener(this);
    }

    private void initData() {
        mTextHeadTitle.setText("提现申请");
        mTxtHeadRight.setVisibility(View.GONE);
        mImgHeadRight.setVisibility(View.GONE);
        String realName = getIntent().getStringExtra("real_name");
        // 1: WeChat, 2: Alipay
        int platfrom = getIntent().getIntExtra(ReqParamsCons.PLATFORM, 1);
        String openId = getIntent().getStringExtra(ReqParamsCons.OPEN_ID);
        double cashMoney = getIntent().getDoubleExtra("cash_money", 0d);
        double rate = getIntent().getDoubleExtra("rate", 0d);
        // Only 2 selects Alipay; any other value falls through to WeChat.
        if (platfrom == 2) {
            mApplyCashMethod.setText("支付宝钱包");
        } else {
            mApplyCashMethod.setText("微信钱包");
        }
        // The openId must have at least four characters for both substrings; for example,
        // "abcd1234wxyz" shows as "abcd***wxyz" after the real name.
        if (!StringUtil.isNull(openId)) {
            mApplyCashAccount.setText(realName + "（" + openId.substring(0, 4) + "***" + openId.substring(openId.length() - 4) + "）");
        }
        // Uses Java's default double text, so 100 shows as "￥100.0".
        mApplyCashPrice.setText("￥" + cashMoney);
        // The fee is amount times rate; for example, 100 × 0.006 gives 0.6, which
        // StringUtil.formatDouble then formats.
        double rateMoney = cashMoney * rate;
        mApplyPoundage.setText("￥" + StringUtil.formatDouble(rateMoney));
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // Confirming only closes the screen; no request is sent from here.
            case R.id.apply_sure:
                finish();
                break;
            default:
                break;
        }
    }
}
