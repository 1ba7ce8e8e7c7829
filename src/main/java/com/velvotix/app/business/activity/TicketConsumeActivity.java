/*
 * Shows one ticket passed in by intent, fetches its numeric code from the server and draws a QR
 * image of its id. onCreate binds the views, injects dataManager, hooks up the done button and
 * then reads the ticket. That order matters because the button listener needs tvDoneBack bound and
 * the code request needs dataManager set. The static text fields are filled synchronously in
 * initTicketInfo, while the code text arrives later through the Retrofit callback and
 * setTicketCode.
 */
package com.velvotix.app.business.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Ticket;
import com.velvotix.app.business.bean.TicketCodeBean;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.PhotoLoaderUtil;
import com.velvotix.app.business.utils.QRCodeUtil;
import com.velvotix.app.business.utils.UIHelper;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 票券核销
 */
public class TicketConsumeActivity extends BaseActivity {
    private static final String TAG = "TicketConsumeActivity";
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
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.img_ticket_qrcode)
    ImageView imgTicketQRcode;
    @Bind(R.id.tv_done_back)
    TextView tvDoneBack;
    @Bind(R.id.tv_ticket_code)
    TextView tvTicketCode;

    /**
     * Read from the intent extra in initData. If the extra is missing it stays null, and
     * initTicketInfo then leaves every view at its layout default and sends no request.
     */
    private Ticket ticket;

    @Inject
    DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumed_ticket);
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initView();
        initData();
    }

    private void initData() {
        ticket = (Ticket) getIntent().getSerializableExtra("ticket_info");
        initTicketInfo();
    }

    private void initTicketInfo() {
        if (ticket != null) {
            tvTicketMoney.setText("￥ " + ticket.getPrimeCost());
            tvTicketOrder.setText("订单编号：" + ticket.getOrderId());
            tvTicketBuyTime.setText("购买时间：" + DateUtil.convertLongToStr(Long.valueOf(ticket.getBuyTime()), "yyyy-MM-dd HH:mm"));
            tvTicketBuyUser.setText("购票用户：" + ticket.getNickname());
            tvGoodsName.setText(ticket.getTicketName());
            tvStartTime.setText("开始时间：" + DateUtil.convertLongToStr(Long.valueOf(ticket.getUseTime()), "yyyy-MM-dd HH:mm"));

            // The request is enqueued asynchronously, so the rest of this method, including the
            // portrait and QR image, finishes before any code text can appear.
            dataManager.findTicketCode(ticket.getTid()).enqueue(new Callback<HttpResult<TicketCodeBean>>() {
                @Override
                public void onResponse(Call<HttpResult<TicketCodeBean>> call, Response<HttpResult<TicketCodeBean>> response) {
                    LogUtil.e(TAG, "-------> findTicketCode code = " + response.code());
                    // Only HTTP 200 reaches the body; any other status shows a toast with the
                    // numeric code instead. Inside, status 0 means success and anything else
                    // toasts the server's error message. A success with no body leaves the code
                    // text unchanged.
                    if (response.code() == 200) {
                        HttpResult<TicketCodeBean> httpResult = response.body();
                        LogUtil.e(TAG, "------>findTicketCode status = " + httpResult.getStatus());
                        if (httpResult.getStatus() == 0) {
                            TicketCodeBean tcode = httpResult.getBody();
                            if (tcode != null) {
                                setTicketCode(tcode.getCode());
                            }
                        } else {
                            UIHelper.ToastMessage(TicketConsumeActivity.this, httpResult.getErrMsg());
                        }
                    } else {
                        UIHelper.ToastMessage(TicketConsumeActivity.this, "请求错误:" + response.code());
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<TicketCodeBean>> call, Throwable t) {

                }
            });

            // The portrait is requested only when the ticket has one, with its path appended to a
            // fixed host.
            if (ticket.getPortrait() != null) {
                String url = "http://port.res.example/" + ticket.getPortrait();
                PhotoLoaderUtil.displayRoundImage(this, imgTicketQRcode, url, getResources().getDrawable(R.drawable.img_user_df));
            }
            // The QR image encodes the tid as decimal text, at size 120. The portrait load on the
            // same ImageView is cancelled first, so it cannot replace the QR code when it finishes.
            Bitmap bitmap = QRCodeUtil.createQRCode(ticket.getTid() + "", 120);
            Glide.clear(imgTicketQRcode);
            imgTicketQRcode.setImageBitmap(bitmap);
        }
    }

    /**
     * Splits the code after its fourth digit for readability: 12345678 becomes "1234 5678" and
     * 123456 becomes "1234 56", while a code of four digits or fewer, such as 1234, is shown
     * whole.
     */
    private void setTicketCode(int code) {
        String codeStr = String.valueOf(code);
        LogUtil.e(TAG, "------> ticketCode = " + codeStr);
        if (codeStr.length() > 4) {
            tvTicketCode.setText("数字码：" + codeStr.substring(0, 4) + " " + codeStr.substring(4));
        } else {
            tvTicketCode.setText("数字码：" + codeStr);
        }
    }

    private void initView() {
        tvDoneBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // back() is inherited rather than declared here; this screen adds no handling of
                // its own to the done button.
                back();
            }
        });
    }
}
