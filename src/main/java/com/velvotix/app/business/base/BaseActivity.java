/*
 * Base activity that screens extend for shared setup. On create it builds a loading dialog,
 * registers a receiver for the "finish" broadcast action, hands itself to the application object's
 * addActivity and tints the status bar black. The lifecycle hooks balance this: onDestroy
 * unregisters the receiver and calls the application's finishActivity, and resume and pause are
 * reported to the analytics agent.
 */
package com.velvotix.app.business.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.view.ProgessDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Actovity的基类
 */
public class BaseActivity extends FragmentActivity{

	private static final String TAG = BaseActivity.class.getSimpleName();

	/** 全局变量 **/
	protected HpApplication hpApplication;

	// 当前activity的显示
	protected ProgessDialog mProgessDialog = null;

	protected boolean isExit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 当前activity 显示
		mProgessDialog = new ProgessDialog(this);

		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("finish");
		// Registered here and unregistered in onDestroy, so each live instance has its own
		// receiver and one "finish" broadcast closes every activity built on this class that has
		// not yet been destroyed.
		registerReceiver(mFinishReceiver, myIntentFilter);// 注册广播
		// The application singleton must already be set, because it is dereferenced on the next
		// line.
		hpApplication = HpApplication.instance;
		hpApplication.addActivity(this);

		// 沉浸状态栏（Android 4.4以上直接状态栏透明和填充）
		// 检查是否Android 4.4以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The translucent flag lets content draw under the status bar, and
			// SystemBarTintManager then paints a black tint view behind it.
			setTranslucentStatus();
		}
		// 创建状态栏的管理实例
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		// 激活状态栏设置
		tintManager.setStatusBarTintEnabled(true);
		// 设置一个颜色给系统栏
		tintManager.setStatusBarTintResource(R.color.black);

	}

	/**
	 * 用于关闭应用程序
	 */
	private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("finish".equals(intent.getAction())) {
				LogUtil.e("#########", "I am " + getLocalClassName() + ",now finishing myself...");
				finish();
			}
		}

	};

	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void setTranslucentStatus() {
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// *** 注释掉即可取消状态栏浸入 ***/
	}

	public void showToast(String str) {
		showToast(str, 1000);
	}

	public void showToast(String str, int showTime) {
		// showTime is passed straight through as the Toast duration argument.
		Toast.makeText(this, str, showTime).show();
	}

	protected String getStringVal(String val) {
		// Whatever StringUtil.isNull rejects becomes "", so callers can set or concatenate text
		// without their own null checks.
		return StringUtil.isNull(val) ? "" : val;
	}

	public void showLoading() {
		try {
			// The isShowing guard stops repeated calls from showing the dialog again, and any
			// exception from the dialog is swallowed so the caller keeps running.
			if (!mProgessDialog.isShowing()) {
				mProgessDialog.showLoading();
			}
		} catch (Exception e) {

		}
	}

	public void showLoading(String message) {
		// The dialog is rebuilt when it is null, so these helpers work even if the field was
		// cleared.
		if (mProgessDialog == null) {
			mProgessDialog = new ProgessDialog(BaseActivity.this);
		}
		mProgessDialog.showLoading(message);
	}

	public void showLoading(String message, Boolean canCanel) {
		if (mProgessDialog == null) {
			mProgessDialog = new ProgessDialog(BaseActivity.this);
		}
		mProgessDialog.showLoading(message, canCanel);
	}

	public void hiddenLoading() {
		try {
			if (mProgessDialog == null) {
				mProgessDialog = new ProgessDialog(BaseActivity.this);
			}
			mProgessDialog.hiddenLoading();
		} catch (Exception e) {

		}
	}

	/**
	 * 返回，关闭当前页面
	 */
	protected void back() {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so every close, including back(), uses the slide-right
		// transition.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with MobclickAgent.onPause in onPause so the analytics agent can time each visible
		// session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		if (mFinishReceiver != null) {
			// Balances the registration in onCreate; the field is assigned when the instance is
			// built, so this branch is always taken.
			unregisterReceiver(mFinishReceiver);
		}
		hpApplication.finishActivity(this);
		super.onDestroy();
	}

	// 不保存页面状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key passes the activity to UIHelper.finish, and the event still goes on to the
		// default handling below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			UIHelper.finish(this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
