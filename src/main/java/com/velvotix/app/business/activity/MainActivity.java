/*
 * Hosts the main screen: a bottom radio bar switches among three fragments kept in one container,
 * and creation starts background network work through the injected DataManager. onCreate must
 * inject dataManager before the region, version and pond requests run, and must set
 * fragmentManager before initView calls showFragment. Region data is downloaded only until a
 * persisted flag marks it loaded, a newer version opens an update dialog, and the pond list is
 * copied into the shared HpApplication.pondList. The selected tab index is static, saved with the
 * fragment tags, and restored so the same fragment reappears after recreation. Pressing back twice
 * within two seconds broadcasts "finish".
 */
package com.velvotix.app.business.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.bean.Version;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.cache.Region;
import com.velvotix.app.business.cache.RegionDAO;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fragment.LookBoardFragment2;
import com.velvotix.app.business.fragment.ManagerFragment;
import com.velvotix.app.business.fragment.TicketCheckFragment;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.SPUtils;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.UpdateAppUtils;
import com.velvotix.app.business.utils.ValidateUtil;
import com.karma.karmatoast.TastyToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主Activity
 * 
 */
public class MainActivity extends BaseActivity  {
	
	private RadioGroup group;
	private boolean isLogin ;
	/**
	 * The three fragment instances, built once in initData; instantFragment uses index 0, 1 or 2
	 * to pick the one to add when no fragment with that tag exists yet.
	 */
	private ArrayList<BaseFragment> mFragments = new ArrayList<>();
	private FragmentManager fragmentManager; // 应用内引用Fragment的时候使用android.support.v4.app.FragmentManager 
	/**
	 * Tag strings under which fragments are added to the FragmentManager; the tag at index i is
	 * paired with mFragments index i, so lookups by tag find fragments that survive recreation.
	 */
	private ArrayList<String> fragmentTags;
	private static final String CURR_INDEX = "currIndex";
	/**
	 * Static, so it is shared by every instance of this activity; initData resets it to 0 on each
	 * creation and a restored bundle overwrites it afterwards.
	 */
	private static int currIndex = 0;
	private static final String FRAGMENT_TAGS = "fragmentTags";
	/**
	 * Filled by ComponentHolder's component in onCreate; it is null until then.
	 */
	@Inject
	DataManager dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Injection has to happen here, before loadRegion, checkVersion and loadFishPond, which
		// all call dataManager.
		ComponentHolder.getAppComponent().inject(this);
		// The flag stays false until a region response reports status 0, so any failed or non-200
		// download causes a new fetch on the next creation.
		isLoadRegion = (boolean) SPUtils.get(this, "is_load_region", false);
		LogUtil.e(TAG,"------> isLoadRegion = " + isLoadRegion);
		if (!isLoadRegion){
			regionDAO = new RegionDAO(HpApplication.instance);
			loadRegion();
		}
		// showFragment, reached from initView and from state restore, uses this manager, so it is
		// set before either can run.
		fragmentManager = getSupportFragmentManager();
		checkVersion();
        initData();
		initView();

    }
	private boolean isLoadRegion;//是否更新过省市县信息
	private void checkVersion(){
		LogUtil.e(TAG,"------>checkVersion");
		// Drops the dots to form an integer code, e.g. "1.2.3" becomes "123" and is sent as 123;
		// the fallback "1.0.0" becomes 100. The request is made only when ValidateUtil.number
		// accepts the resulting string.
		String versionCode = getVersion().replace(".","");
		if (ValidateUtil.number(versionCode)){
			dataManager.checkVersion("b",Integer.valueOf(versionCode)).enqueue(new Callback<Version>() {
				@Override
				public void onResponse(Call<Version> call, Response<Version> response) {
					LogUtil.e(TAG,"------ checkVersion code = " + response.code());
					// An update is offered only for an HTTP 200 whose body carries code 0; every
					// other response is logged and ignored.
					if (response.code() == 200){
						Version version = response.body();
						if (version.getCode() == 0){
							uploadApk(version);
						}
					}
				}

				@Override
				public void onFailure(Call<Version> call, Throwable t) {
					LogUtil.e(TAG,"------> checkVersion error " + t.getMessage());
				}
			});
		}
	}
	private void uploadApk(Version version){
		if (version != null){
			showUpdateDialog(version);
		}
	}
	private void showUpdateDialog(final Version version) {
		// The response can arrive after the activity has started finishing, in which case no
		// dialog is built.
		if (!isFinishing()){
			new AlertDialog.Builder(this).setTitle(R.string.confirm_to_update).setMessage(
					R.string.update_info).setPositiveButton(R.string.yes,
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Only the positive button starts the download, passing the server's
							// Version along with a title and file name; cancel just closes the
							// dialog.
							UpdateAppUtils.downloadApk(MainActivity.this,version,"黑漂钓鱼","velvotix1.apk");
						}
					}).setNegativeButton(R.string.cancel,
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}

	/**
	 * Reads versionName from the PackageManager for this package; any exception is printed and
	 * "1.0.0" is returned so checkVersion still gets a string.
	 */
	public String getVersion() {
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			return "1.0.0";
		}
	}
	/**
	 * Created in onCreate only when regions are not yet loaded, and used only by loadRegion.
	 */
	private RegionDAO regionDAO;
	private void loadRegion(){
		dataManager.region().enqueue(new Callback<HttpResult<List<Region>>>() {
			@Override
			public void onResponse(Call<HttpResult<List<Region>>> call, Response<HttpResult<List<Region>>> response) {
				LogUtil.e(TAG,"------ region code = " + response.code());
				if (response.code()== 200){
					final HttpResult<List<Region>> body = response.body();
					if (body.getStatus() == 0){
						// The flag is stored once the server reports status 0; the list itself is
						// written by saveRegion on a new thread so the database work stays off the
						// main thread, where Retrofit delivers these callbacks on Android.
						SPUtils.put(MainActivity.this, "is_load_region",true);
						new Thread(new Runnable() {
							@Override
							public void run() {
								regionDAO.saveRegion(body.getBody());
							}
						}).start();

					}
				}
			}

			@Override
			public void onFailure(Call<HttpResult<List<Region>>> call, Throwable t) {
				// A failed request explicitly stores false so the next creation retries the
				// download.
				SPUtils.put(MainActivity.this, "is_load_region",false);
			}
		});
	}
	private static final String TAG =  MainActivity.class.getSimpleName();

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the tab index and tags so onRestoreInstanceState can show the same fragment again.
		outState.putInt(CURR_INDEX, currIndex);
		outState.putStringArrayList(FRAGMENT_TAGS, fragmentTags);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		initFromSavedInstantsState(savedInstanceState);
	}
	
	/**
	 * 界面恢复
	 * @param savedInstanceState
	 */
	private void initFromSavedInstantsState(Bundle savedInstanceState) {
		// The FragmentManager restores the added fragments under their tags, so showFragment finds
		// them by tag instead of adding the fresh instances from mFragments.
		currIndex = savedInstanceState.getInt(CURR_INDEX);
		fragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
		showFragment();
	}

	private void initData() {
		isLogin = (boolean) SPUtils.get(this,"is_login",false);
		LogUtil.e(TAG,"-----> isLogin = " + isLogin);
		currIndex = 0;
		// Tags for positions 0 to 2 match the three fragments added below.
		fragmentTags = new ArrayList<>(Arrays.asList("HomeFragment", "ImFragment", "InterestFragment", "MemberFragment"));
		mFragments.add(LookBoardFragment2.newInstance());
		mFragments.add(TicketCheckFragment.newInstance());
		mFragments.add(ManagerFragment.newInstance());
		loadFishPond();

    }

	/**
	 * Without a cached login it only shows a toast and sends no request; on success the shared
	 * pond list is cleared before addAll, so repeated loads replace the list instead of appending
	 * to it.
	 */
	private void loadFishPond(){
		Login login = CacheManger.getInstance().getLoginInfo(this);
		if (login == null)  UIHelper.ToastMessage(this,"登录信息缺失,请重新登录");
		else {
			dataManager.findPondList(login.getFishSiteId()).enqueue(new Callback<HttpResult<List<Pond>>>() {
				@Override
				public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
					LogUtil.e(TAG,"------> loadFishPond code = "  + response.code());
					HttpResult<List<Pond>> body = response.body();
					if (response.code() == 200 && body.getStatus() == 0){//请求成功
						HpApplication.pondList.clear();
						HpApplication.pondList.addAll(body.getBody());
						LogUtil.e(TAG,"拥有鱼塘数量: size = " + body.getBody().size());
					}
				}

				@Override
				public void onFailure(Call<HttpResult<List<Pond>>> call, Throwable t) {
					LogUtil.e(TAG,"----> error = " + t.getMessage());
				}
			});
		}
	}
	private void initView() {
		group = (RadioGroup) this.findViewById(R.id.group);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// Maps each footer button to an index: board 0, tickets 1, manager 2. An unknown
				// id leaves currIndex unchanged and simply re-shows the current fragment.
				switch (checkedId) {
				case R.id.foot_bar_home://看板
						currIndex = 0;
                    break;
				case R.id.foot_bar_im://票据
						currIndex = 1;
                    break;
					case R.id.main_footbar_user://管理
							currIndex = 2;
                    break;
				default:
					break;
				}
				LogUtil.e(TAG,"------>当前点击的位置 = " + currIndex );
				showFragment();
			}
		});
		showFragment();
	}
	
	
	/**
	 * Looks up the selected fragment by tag, falling back to the mFragments instance, hides every
	 * added tagged fragment, then shows or adds the selected one, so one tagged fragment stays
	 * visible. Example: the first switch from 0 to 2 hides "HomeFragment" and adds ManagerFragment
	 * under "InterestFragment".
	 */
	private void showFragment() {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
		if (fragment == null) {
			fragment = instantFragment(currIndex);
		}

		for (int i = 0; i < fragmentTags.size(); i++) {
			Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(i));
			if(f != null && f.isAdded()){
				fragmentTransaction.hide(f);
			}
		}
		if (fragment.isAdded()) {
			fragmentTransaction.show(fragment);
		} else {
			fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTags.get(currIndex));
		}
		// Allowing state loss lets a tab switch after onSaveInstanceState commit without throwing,
		// and executing at once means a following findFragmentByTag already sees the added
		// fragment.
		fragmentTransaction.commitAllowingStateLoss(); //允许状态丢失的提交
		fragmentManager.executePendingTransactions(); //将事物一次执行完毕
	}
	
	/**
	 * Returns the mFragments entry for positions 0 to 2 and null for any other position.
	 */
	private Fragment instantFragment(int position) {
		Fragment fragment = null;
		switch (position) {

		case 0:
			fragment = mFragments.get(0);
			break;
		case 1:
			fragment = mFragments.get(1);
			break;
		case 2:
			fragment = mFragments.get(2);
			break;
		}
		return fragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.e(TAG,"---------> onActivityResult");
		if (data != null){
			LogUtil.e(TAG,"------> data ");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press shows a toast, sets isExit and posts a reset after 2000 ms; a
		// second press inside that window broadcasts "finish". Back is always consumed by
		// returning true, and other keys go to the superclass.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			/** 双击退出程序 */
			if (isExit) {
				getApplicationContext().sendBroadcast(new Intent("finish"));

			} else {

				TastyToast.makeText(MainActivity.this,"再按一次退出应用程序",1,2);
				isExit = true;

				// 两秒内再按一次返回键才退出应用程序
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						isExit = false;
					}
				}, 2000);
			}
		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}


	
}
