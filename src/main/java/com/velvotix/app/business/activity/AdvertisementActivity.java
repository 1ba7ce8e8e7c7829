/*
 * Shows a full-screen splash advertisement, then after a delay opens the next screen, chosen from
 * the saved login state. onCreate binds views, injects dependencies, and loads the stored login
 * flags and cached login info. It then reads a Welcome object from the launching intent to pick
 * the image, the delay and whether the skip button shows. Every path ends in loadingMain, which
 * posts loadingRunnable on the shared Handler. The runnable starts the target activity and
 * finishes this one.
 */
package com.velvotix.app.business.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Welcome;
import com.velvotix.app.business.cache.ACache;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.utils.Base64Util;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;

import javax.inject.Inject;

public class AdvertisementActivity extends Activity {

	private static final String TAG = AdvertisementActivity.class.getSimpleName();

	@Bind(R.id.advertisement_img)
	ImageView mAdvertisementImg;
	@Bind(R.id.past_advertisement_img)
	TextView mPastAdvertisementImg;

	@Inject
	DataManager dataManager;

	/**
	 * Created during activity construction on the main thread, so posted runnables run on the UI
	 * thread.
	 */
	private Handler mHandler = new Handler();

	private boolean isLogin;//登录标记
	/**
	 * Read from preferences: 2 sends a logged-in user to FishToolMainActivity, and any other value
	 * sends them to MainActivity.
	 */
	private int loginFlag; //标记是哪个界面登录的

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must be set before ButterKnife.bind, and bind must come before any use of the
		// two view fields below.
		setContentView(R.layout.activity_advertisement);
		ButterKnife.bind(this);
		ComponentHolder.getAppComponent().inject(this);

		HpApplication.instance.addActivity(this);

		// If a key was never stored, its default applies: not logged in, flag 0.
		isLogin = (boolean) SPUtils.get(this, "is_login", false);
		loginFlag = (int) SPUtils.get(this, "login_flag", 0);
		LogUtil.e(TAG, "-----> isLogin = " + isLogin);
		//读取磁盘缓存中的数据
		Login login = CacheManger.getInstance()
								  .getLoginInfo(AdvertisementActivity.this);
		HpApplication.instance.setLogin(login);


		Welcome welcome = (Welcome) getIntent().getSerializableExtra("welcome");
		// With no Welcome extra, no ad is shown and navigation is posted with no delay.
		if (welcome != null) {
			//延时time秒加载主页
			loadingMain(welcome.getDelayTime());
			//加载广告图片
			String baseurl = welcome.getContent();
			LogUtil.e(TAG, "basue url = " + baseurl);
			// If the content is empty, the bitmap cached under "adverImg" is used instead. If
			// nothing is cached, loadingMain(0) is posted in addition to the delayed post above.
			if (!StringUtil.isNull(baseurl)) {
				// Expects at least one comma; the second comma-separated segment is decoded as
				// Base64 image data.
				String[] split = baseurl.split(",");
				Bitmap bitmap = Base64Util.base64ToBitmap(split[1]);
				mAdvertisementImg.setBackground(new BitmapDrawable(bitmap));
			} else {
				//取出本地缓存数据
				if (ACache.get(AdvertisementActivity.this).getAsBitmap("adverImg") != null)
					mAdvertisementImg.setBackground(new BitmapDrawable(ACache.get(
							AdvertisementActivity.this)
																			   .getAsBitmap
																					   ("adverImg")));
				else
					loadingMain(0);

			}
			//跳过按钮
			int butShowFlag = welcome.getButShowFlag();
			// 0 shows the skip button and 1 hides it; any other value leaves the layout's default
			// visibility.
			if (butShowFlag == 0) {
				mPastAdvertisementImg.setVisibility(View.VISIBLE);
				mPastAdvertisementImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Skipping posts the runnable at once, while the delayed post stays queued
						// until the runnable removes it.
						loadingMain(0);
					}
				});
			} else if (1 == butShowFlag) {
				mPastAdvertisementImg.setVisibility(View.GONE);
			}

		} else {
			loadingMain(0);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	private void loadingMain(int time) {
		// The delay is in seconds, so a delay of 3 posts loadingRunnable 3000 ms later.
		mHandler.postDelayed(loadingRunnable, time * 1000);
	}

	private Runnable loadingRunnable = new Runnable() {
		@Override
		public void run() {
			// A user who is not logged in goes to FTLoginActivity whatever loginFlag holds.
			if (isLogin) {
				//到达主页
				if (loginFlag == 2) {
					UIHelper.startActivity(AdvertisementActivity.this, FishToolMainActivity.class);
				} else {
					UIHelper.startActivity(AdvertisementActivity.this, MainActivity.class);
				}
			} else {
				UIHelper.startActivity(AdvertisementActivity.this, FTLoginActivity.class);
			}
			// Several posts can be pending, such as the delayed one plus a skip tap or the
			// empty-cache fallback. Removing them here means only the first run navigates and
			// finishes the activity.
			mHandler.removeCallbacks(loadingRunnable);
			AdvertisementActivity.this.finish();
		}
	};

}
