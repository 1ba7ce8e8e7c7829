/*
 * Activity that runs BaseActivity's onCreate and then shows the activity_apply_cash layout, with
 * no further logic.
 */
package com.velvotix.app.business.activity;

import android.os.Bundle;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;

public class ApplyCashActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_cash);

	}
}
