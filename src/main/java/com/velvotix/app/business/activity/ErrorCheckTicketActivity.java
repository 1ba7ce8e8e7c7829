/*
 * Shows the failed-ticket-check layout, whose tv_ticket_back view calls the base class back() when
 * tapped.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;
import android.view.View;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;

public class ErrorCheckTicketActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_check_ticket);
        initView();
    }

    private void initView() {

        // The view is looked up directly with findViewById rather than through Butter Knife, so
        // the layout must contain tv_ticket_back or this call throws a NullPointerException.
        findViewById(R.id.tv_ticket_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }
}
