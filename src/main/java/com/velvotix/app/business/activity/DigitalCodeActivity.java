/*
 * Screen where staff type a numeric ticket code and verify it against the server. onCreate binds
 * the views, injects dataManager, wires the back and verify buttons, and sets the header. On tap,
 * checkTicket validates the text, reads the cached login, and sends the code with the login's site
 * uid and id through an asynchronous call. A successful reply opens RealTicketActivity with the
 * ticket in the "ticket_info" extra and closes this screen. Failures are shown as toasts.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Ticket;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 手动输入数字码
 */
public class DigitalCodeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DigitalCodeActivity";
    @Bind(R.id.btnBack)
    ImageView mBtnBack;//返回
    @Bind(R.id.textHeadTitle)
    TextView mTextHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView mTxtHeadRight;//右侧文本
    @Bind(R.id.img_head_right)
    ImageView mImgHeadRight;//右侧图片
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.et_check_digital_code)
    EditText mEtCheckDigitalCode;//文本输入框
    @Bind(R.id.check_ticket)
    TextView mCheckTicket;//核票
    /**
     * Set in onCreate by the app component; checkTicket needs it, so it must be injected before
     * any click can arrive.
     */
    @Inject
    DataManager dataManager;//数据管理类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_code);
        // Binding must come before setListener and initData, because both read the bound view
        // fields and would hit null otherwise.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        setListener();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTextHeadTitle.setText("核票");
        mTxtHeadRight.setText("");
        mTxtHeadRight.setVisibility(View.GONE);
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        mBtnBack.setOnClickListener(this);
        mCheckTicket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the verify and back buttons have this listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.check_ticket:
                checkTicket();
                break;
            case R.id.btnBack:
                back();
                break;
        }
    }

    /**
     * 核票
     */
    private void checkTicket() {
        // Checks run in order and each one stops with a toast: empty input, a non-numeric format,
        // missing login, and then integer parsing.
        String tCode = mEtCheckDigitalCode.getText().toString();
        if (StringUtil.isNull(tCode)) {
            UIHelper.ToastMessage(this, "请输入数字码");
            return;
        }
        if (!ValidateUtil.number(tCode)) {
            UIHelper.ToastMessage(this, "数字码错误");
            return;
        }
        // The site uid and id sent with the request come from this cached login, so there is
        // nothing to send without it.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
            return;
        }
        // Text that passes the format check can still fail to parse, for example "3000000000",
        // which is above Integer.MAX_VALUE (2147483647), so valueOf throws and the same error
        // toast is shown.
        Integer numCode;
        try {
            numCode = Integer.valueOf(tCode);
        } catch (NumberFormatException e) {
            UIHelper.ToastMessage(this, "数字码错误");
            return;
        }
        // The loading indicator shown here is hidden as the first step of both onResponse and
        // onFailure, so it is cleared on every outcome.
        showLoading();
        Call<HttpResult<Ticket>> call = dataManager.checkNumCode(numCode, login.getFishSiteUid(), login.getFishSiteId());
        call.enqueue(new retrofit2.Callback<HttpResult<Ticket>>() {
            @Override
            public void onResponse(Call<HttpResult<Ticket>> call, Response<HttpResult<Ticket>> response) {
                hiddenLoading();
                LogUtil.e(TAG, "-------checkTicket code = " + response.code());
                // Only HTTP 200 is read further. Inside it, status 0 means the server accepted the
                // code, and any other status shows the server's errMsg.
                if (response.code() == 200) {
                    HttpResult<Ticket> result = response.body();
                    if (result.getStatus() == 0) {
                        // When status is 0 but the body is null, neither navigation nor a message
                        // happens; only the loading indicator was cleared.
                        if (result.getBody() != null) {
                            Bundle b = new Bundle();
                            b.putSerializable("ticket_info", result.getBody());
                            UIHelper.startActivity(DigitalCodeActivity.this, RealTicketActivity.class, b);
                            // Finishing here means pressing back on the ticket screen does not
                            // return to this input screen.
                            finish();
                        }
                    } else {
                        UIHelper.ToastMessage(DigitalCodeActivity.this, result.getErrMsg());
                    }
                } else {
                    UIHelper.ToastMessage(DigitalCodeActivity.this, "请求错误 : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Ticket>> call, Throwable t) {
                hiddenLoading();
                UIHelper.ToastMessage(DigitalCodeActivity.this, "请求错误 : " + t.getMessage());
            }
        });
    }
}
