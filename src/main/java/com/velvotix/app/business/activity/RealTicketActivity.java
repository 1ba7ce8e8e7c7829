/*
 * Confirms a single ticket. onCreate binds the views, injects dataManager, fills the text from the
 * Ticket extra, and only then wires the two clickable views. A tap on tv_sure_check sends a
 * request built from the ticket and the cached login, and shows a loading state until Retrofit
 * calls back. An HTTP 200 reply always leaves this page for a result screen. Other HTTP codes and
 * transport failures keep the page open with a toast, so the user can tap again.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;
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
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 核票页面: shows the ticket that a scan or a typed number found ("ticket_info") and confirms it
 * with the server; a confirmed ticket opens TicketConsumeActivity, a refused one
 * ErrorCheckTicketActivity.
 */
public class RealTicketActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RealTicketActivity";
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_ticket_money)
    TextView tvTicketMoney;
    @Bind(R.id.tv_ticket_order)
    TextView tvTicketOrder;
    @Bind(R.id.tv_ticket_buy_time)
    TextView tvTicketBuyTime;
    @Bind(R.id.tv_ticket_buy_user)
    TextView tvTicketBuyUser;
    @Bind(R.id.tv_sure_check)
    TextView tvSureCheck;

    @Inject
    DataManager dataManager;

    /**
     * Set once in initData. It stays null when the extra is missing; then the fields keep their
     * layout text and the confirm tap does nothing.
     */
    private Ticket ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_ticket);
        // Views must be bound before initData and setListener touch them, and dataManager must be
        // injected before any click can reach verifyTicket.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
        tvSureCheck.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("核票");
        ticket = (Ticket) getIntent().getSerializableExtra("ticket_info");
        if (ticket != null) {
            tvGoodsName.setText(ticket.getTicketName());
            // The prefix is joined straight to the value, so a primeCost of 30 shows as "￥ 30".
            tvTicketMoney.setText("￥ " + ticket.getPrimeCost());
            tvTicketOrder.setText("订单编号：" + ticket.getOrderId());
            // The pattern gives minute precision with no seconds.
            tvTicketBuyTime.setText("购买时间：" + DateUtil.convertLongToStr(ticket.getBuyTime(), "yyyy-MM-dd HH:mm"));
            tvTicketBuyUser.setText("购票用户：" + ticket.getNickname());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.tv_sure_check://确认核票
                verifyTicket();
                break;
        }
    }

    /**
     * Sends the ticket id with the site and the checking employee, as the check that found the
     * ticket did. Status 0 means the ticket is now used.
     */
    private void verifyTicket() {
        // A missing login ends here with a toast, before any request is built.
        Login login = CacheManger.getInstance().getLoginInfo(this);
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
            return;
        }
        // A missing ticket returns silently: no toast and no loading state.
        if (ticket == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // Appending "" turns each number into its decimal text, e.g. a tid of 1024 becomes "1024",
        // because the map holds strings only.
        params.put(ReqParamsCons.T_ID, ticket.getTid() + "");
        params.put(ReqParamsCons.FISHSITEID, login.getFishSiteId() + "");
        params.put(ReqParamsCons.U_ID, login.getUserId() + "");
        // showLoading comes before enqueue, and both callbacks call hiddenLoading first, so the
        // loading state is cleared on every path.
        showLoading();
        // enqueue runs the call in the background, and on Android Retrofit delivers these
        // callbacks on the main thread. That is why they touch views and start activities
        // directly.
        dataManager.verifyTicket(params).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                hiddenLoading();
                LogUtil.e(TAG, "-------> verifyTicket code = " + response.code());
                // Only HTTP 200 reads the body. Any other code, e.g. 500, shows "请求错误 : 500" and
                // stays on this page.
                if (response.code() == 200) {
                    HttpResult<String> result = response.body();
                    LogUtil.e(TAG, "-------> verifyTicket status = " + result.getStatus());
                    // Status is the server's verdict inside a 200 reply: any value other than 0
                    // counts as refused, and getErrMsg becomes the toast text.
                    if (result.getStatus() == 0) {
                        // the check is the moment the ticket is used
                        ticket.setUseTime(System.currentTimeMillis());
                        // The ticket, now carrying its use time, is passed on under the same
                        // "ticket_info" key it arrived with.
                        Bundle b = new Bundle();
                        b.putSerializable("ticket_info", ticket);
                        UIHelper.startActivity(RealTicketActivity.this, TicketConsumeActivity.class, b);
                    } else {
                        UIHelper.ToastMessage(RealTicketActivity.this, result.getErrMsg());
                        UIHelper.startActivity(RealTicketActivity.this, ErrorCheckTicketActivity.class);
                    }
                    // finish runs after both outcomes of a 200 reply, so going back from the
                    // result screen does not return here to check the same ticket again.
                    finish();
                } else {
                    UIHelper.ToastMessage(RealTicketActivity.this, "请求错误 : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                hiddenLoading();
                // If the throwable has no message, the string concatenation prints "null".
                UIHelper.ToastMessage(RealTicketActivity.this, "请求错误 : " + t.getMessage());
            }
        });
    }
}
