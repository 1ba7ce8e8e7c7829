/*
 * Hosts a three-tab screen and starts background work when it is created. That work is a one-time
 * download of region data saved through RegionDAO, an app version check that can offer an update
 * dialog, and a load of the pond list into the shared HpApplication.pondList. Checking a bottom
 * RadioGroup button sets currIndex, and showFragment then hides every added fragment found by tag
 * and shows or adds the selected one. currIndex and fragmentTags go into the saved-state bundle so
 * the same tab is shown again after recreation. The back key must be pressed twice within two
 * seconds to broadcast a "finish" intent.
 */
package com.velvotix.app.business.fishtool.activity;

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
import com.velvotix.app.business.fishtool.fragment.FTGatheringFragment;
import com.velvotix.app.business.fishtool.fragment.FTLookBoradFragment;
import com.velvotix.app.business.fishtool.fragment.FTManagerFragment;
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

public class FishToolMainActivity extends BaseActivity {

    private static final String TAG = FishToolMainActivity.class.getSimpleName();
    /**
     * Keys under which the selected tab and the tag list are stored in the saved-state bundle.
     */
    private static final String CURR_INDEX = "currIndex";
    private static final String FRAGMENT_TAGS = "fragmentTags";

    /***true登录  false 未登录***/
    private boolean isLogin ;
    /**
     * Set from ComponentHolder's component in onCreate, before any of the three network calls that
     * use it.
     */
    @Inject
    DataManager dataManager;

    /**
     * Static, so the value is shared by every instance of this activity in the process; initData
     * resets it to 0 on each onCreate.
     */
    private static int currIndex = 0;
    private FragmentManager fragmentManager;


    /**
     * Fragments in tab order (0 board, 1 gathering, 2 manager); instantFragment picks from this
     * list by index when no fragment with the tab's tag is attached yet.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    /**
     * Position i holds the tag used both to add and to find the fragment of tab i; currIndex only
     * reaches positions 0 to 2 of the four entries.
     */
    private ArrayList<String> fragmentTags;

    /***底部导航栏实例***/
    private RadioGroup group;
    private RegionDAO regionDAO;
    /**
     * Mirrors the "is_load_region" preference, which is set to true only after a region response
     * with status 0.
     */
    private boolean isLoadRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fish_tool_main);
        ComponentHolder.getAppComponent().inject(this);
        isLoadRegion = (boolean) SPUtils.get(this,"is_load_region",false);
        LogUtil.e(TAG,"------> isLoadRegion = "+isLoadRegion);
        // regionDAO is created only on this path, and it must exist before loadRegion because the
        // response callback writes through it.
        if(!isLoadRegion){
            regionDAO = new RegionDAO(HpApplication.instance);
            loadRegion();
        }

        // fragmentManager and the data from initData must be ready before initView, since initView
        // calls showFragment, which reads both.
        fragmentManager = getSupportFragmentManager();
        checkVersion();
        initData();
        initView();


    }

    /***检查版本更新
     * 200 http 请求正常
     *  0 有新版本
     * *****/
    private void checkVersion() {
        LogUtil.e(TAG,"------>checkVersion");
        // Dots are removed to get a number for the server, e.g. "1.2.3" becomes "123" and is sent
        // as 123; if ValidateUtil.number rejects the result, no check is made.
        String versionName = getVersion().replace(".","");
        if(ValidateUtil.number(versionName)){
            Call<Version> call = dataManager.checkVersion("b",Integer.valueOf(versionName));
            call.enqueue(new Callback<Version>() {
                @Override
                public void onResponse(Call<Version> call, Response<Version> response) {
                    LogUtil.e(TAG,"------ checkVersion code = "+response.code());
                    // Only HTTP 200 with a body code of 0 leads to the dialog; other codes and
                    // network failures are only logged.
                    if(response.code() == 200){
                        Version version = response.body();
                        if(version.getCode() == 0){
                            uploadApk(version);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Version> call, Throwable t) {
                    LogUtil.e(TAG,"------> checkVersion error "+t.getMessage());
                }
            });
        }
    }

    private void uploadApk(final Version version) {
        if(version != null){
            showUpdateDialog(version);
        }
    }

    private void showUpdateDialog(final Version version) {
        // The response can arrive after the user has left the screen, so no dialog is built for an
        // activity that is finishing.
        if(!isFinishing()){
            new AlertDialog.Builder(this).setTitle(R.string.confirm_to_update).setMessage(R.string.update_info).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    UpdateAppUtils.downloadApk(FishToolMainActivity.this, version,"黑漂钓鱼" , "velvotix1.apk");
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    public String getVersion() {
        // Returned unchanged if the package lookup throws.
        String versionCode="1.0.0";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void loadRegion() {
        Call<HttpResult<List<Region>>> call = dataManager.region();
        call.enqueue(new Callback<HttpResult<List<Region>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Region>>> call, Response<HttpResult<List<Region>>> response) {
                LogUtil.e(TAG,"------ region code = "+response.code());
                if(response.code() == 200){
                    final HttpResult<List<Region>> body = response.body();
                    // The preference is set right away, while the list is written through
                    // RegionDAO on a separate thread to keep the database work off the main
                    // thread.
                    if(body.getStatus() == 0){
                        SPUtils.put(FishToolMainActivity.this,"is_load_region",true);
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
                // Leaving the flag false means the next onCreate tries the download again.
                SPUtils.put(FishToolMainActivity.this,"is_load_region",false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURR_INDEX,currIndex);
        outState.putStringArrayList(FRAGMENT_TAGS,fragmentTags);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so mFragments already holds the three instances from initData
        // when the restored fragments are appended after them.
        initFromSavedInstantsState(savedInstanceState);
    }

    /**
     * 从存储中初始化视图
     * @param savedInstanceState
     */
    private void initFromSavedInstantsState(Bundle savedInstanceState) {

        currIndex = savedInstanceState.getInt(CURR_INDEX);
        fragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);

        // Fragments the FragmentManager re-attached are found by their saved tags; the casts
        // assume tags 0, 1 and 2 belong to these three types.
        FTLookBoradFragment lookBoardFragment = (FTLookBoradFragment) fragmentManager.findFragmentByTag(fragmentTags.get(0));
        FTGatheringFragment ticketCheckFragment = (FTGatheringFragment) fragmentManager.findFragmentByTag(fragmentTags.get(1));
        FTManagerFragment managerFragment = (FTManagerFragment) fragmentManager.findFragmentByTag(fragmentTags.get(2));

        mFragments.add(lookBoardFragment);
        mFragments.add(ticketCheckFragment);
        mFragments.add(managerFragment);


        showFragment();
    }

    /**
     * 初始化数据
     */

    private void initData() {

        isLogin = (boolean) SPUtils.get(this,"is_login",false);
        LogUtil.e(TAG,"-----> isLogin = "+isLogin);

        // Each creation starts on the first tab.
        currIndex = 0;
        fragmentTags = new ArrayList<>(Arrays.asList(
                "HomeFragment", "ImFragment", "InterestFragment", "MemberFragment"));

        mFragments.add(FTLookBoradFragment.newInstance());
        mFragments.add(FTGatheringFragment.newInstance());
        mFragments.add(FTManagerFragment.newInstance());
        loadFishPond();

    }

    /***批量加载鱼塘信息***/
    private void loadFishPond() {
        Login  loginInfo = CacheManger.getInstance().getLoginInfo(this);
        // Without cached login info only a toast is shown, and HpApplication.pondList keeps
        // whatever it held before.
        if(loginInfo ==  null){
            UIHelper.ToastMessage(this,"登录信息缺失,请重新登录");
        }else{
            Call<HttpResult<List<Pond>>> call = dataManager.findPondList(loginInfo.getFishSiteId());
            call.enqueue(new Callback<HttpResult<List<Pond>>>() {
                @Override
                public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
                    LogUtil.e(TAG,"------> loadFishPond code = "+response.code());
                    HttpResult<List<Pond>> body = response.body();
                    if(response.code() == 200){
                        if(body.getStatus() == 0){
                            // Clearing and then adding replaces the contents of the shared list
                            // that other screens read.
                            HpApplication.pondList.clear();
                            HpApplication.pondList.addAll(body.getBody());
                            LogUtil.e(TAG,"拥有鱼塘数量: size = "+body.getBody().size());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<List<Pond>>> call, Throwable t) {
                    LogUtil.e(TAG,"----> error = "+t.getMessage());
                }
            });
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        group = (RadioGroup) findViewById(R.id.group);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int checkid) {
                // The loop body runs once: the switch sets currIndex and the following break
                // leaves the loop; an unknown id keeps currIndex, so the current tab is simply
                // shown again.
                while (true) {
                    switch (checkid) {
                        case R.id.foot_bar_home:
                            currIndex = 0;
                            break;
                        case R.id.foot_bar_im:
                            currIndex = 1;
                            break;
                        case R.id.main_footbar_user:
                            currIndex = 2;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                LogUtil.e(TAG, "------>当前点击的位置 = " + currIndex);
                showFragment();
            }
        });
        // Shows the starting tab without waiting for a button to be checked.
        showFragment();
    }

    private void showFragment() {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
            // A fragment not yet attached under its tag is taken from mFragments; currIndex
            // outside 0 to 2 would give null here.
            if (fragment == null) {
                fragment = instantFragment(currIndex);
            }
            // Hides every attached tab, the selected one included; the show below makes the
            // selected one visible again within the same transaction.
            for(int i = 0 ;i<fragmentTags.size();i++){
                Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(i));
                if(f!=null&&f.isAdded()){
                    fragmentTransaction.hide(f);
                }
            }
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            }else{
                // Adding with the tab's tag is what lets later findFragmentByTag calls find it.
                fragmentTransaction.add(R.id.fragment_container,fragment,fragmentTags.get(currIndex));
            }
            // Committing this way still works after state has been saved; executing pending
            // transactions at once means the next lookup by tag already sees the added fragment.
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();


    }

    private Fragment instantFragment(int currIndex) {
        // Returns null for any index other than 0, 1 or 2.
        Fragment fragment = null;
        switch (currIndex) {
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
        if(data != null){
            LogUtil.e(TAG,"------> data ");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows a toast and sets isExit, which a Handler clears after
            // 2000 ms; a second press inside that window broadcasts "finish". Every back press
            // returns true, and other keys go to the superclass.
            if (isExit) {
                getApplicationContext().sendBroadcast(new Intent("finish"));
            } else {
                TastyToast.makeText(this,"再按一次退出应用程序",1,2);
                isExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
