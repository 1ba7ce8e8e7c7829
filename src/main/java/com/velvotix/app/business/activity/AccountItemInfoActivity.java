/*
 * Shows the withdrawal-detail screen. onCreate inflates the layout and binds the views, then sets
 * the title and hides the right-hand header text. The back button is the only view given a click
 * listener, and onClick sends it to back().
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

public class AccountItemInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_change_type)
    TextView tvChangeType;
    @Bind(R.id.tv_change_time)
    TextView tvChangeTime;
    @Bind(R.id.tv_change_order_num)
    TextView tvChangeOrderNum;
    @Bind(R.id.tv_change_money)
    TextView tvChangeMoney;
    @Bind(R.id.tv_change_note)
    TextView tvChangeNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_item_info);
        // Binding must come before initData and setListener, because both read bound fields.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void setListener() {
        btnBack.setOnClickListener(this);
    }

    private void initData() {
        textHeadTitle.setText("提现明细");
        txtHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only btnBack is registered with this listener, so every other id falls through to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            default:
                break;
        }
    }
}
