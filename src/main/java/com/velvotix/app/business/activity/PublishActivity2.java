/*
 * Hosts four publish tabs, each a fragment placed in one container, and sends the post of the
 * visible tab. A tab tap restyles the headers, sets the shared index and calls showFragment, which
 * hides every added tab fragment and then shows or adds the chosen one under its tag. Tapping the
 * header's right text runs send, which requests a temporary upload token. realUploadImg then picks
 * the tab-specific builder, which assembles the content and calls the overload of send that
 * uploads images or a video through ImageOSSClient. When the uploads finish, upload2MyServer posts
 * the keys and content to the server and closes the screen on success.
 */
package com.velvotix.app.business.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.base.BaseFragmentActivity;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Token;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.callback.CallBackListener;
import com.velvotix.app.business.common.ReqParamsCons;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.fragment.ActivityFragment;
import com.velvotix.app.business.fragment.CloseFishPondFragment;
import com.velvotix.app.business.fragment.OpenFishPondFragment;
import com.velvotix.app.business.fragment.PutTheFishFragment;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布消息页面
 */
public class PublishActivity2 extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = PublishActivity2.class.getSimpleName();
    /**
     * ButterKnife.bind in onCreate fills the fields below through PublishActivity2$$ViewBinder,
     * which assigns them directly, so they cannot be private.
     */
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tv_put_the_fish)
    TextView tvPutTheFish;
    @Bind(R.id.rl_put_the_fish)
    RelativeLayout rlPutTheFish;
    @Bind(R.id.tv_open_fish_pool)
    TextView tvOpenFishPool;
    @Bind(R.id.rl_open_fish_pool)
    RelativeLayout rlOpenFishPool;
    @Bind(R.id.tv_close_fish_pool)
    TextView tvCloseFishPool;
    @Bind(R.id.rl_close_fish_pool)
    RelativeLayout rlCloseFishPool;
    @Bind(R.id.tv_activity)
    TextView tvActivity;
    @Bind(R.id.rl_activity)
    RelativeLayout rlActivity;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Bundle keys shared by onSaveInstanceState and initFromSavedInstantsState.
     */
    private static final String CURR_INDEX = "currIndex";
    private static final String FRAGMENT_TAGS = "fragmentTags";

    private int currItem = 0;
    private FragmentManager fragmentManager;
    /**
     * Index 0 to 3 of the visible tab, also used as the index into fragmentTags. It is static, so
     * every instance shares it, and initData resets it to 0.
     */
    private static int currIndex = 0;
    /**
     * Four tags, one per tab index, used only as lookup keys for findFragmentByTag and saved in
     * the Bundle.
     */
    private ArrayList<String> fragmentTags;
    /**
     * Filled by ComponentHolder in onCreate and used for the token and publish requests.
     */
    @Inject
    DataManager dataManager;

    /**
     * Cached login whose fish site id is part of every storage key and of the publish request.
     */
    private Login login;
    /**
     * Set to true by an image upload failure and checked by the image loop before it starts each
     * further upload.
     */
    private boolean isUploadFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish2);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before initData, which writes to textHeadTitle.
        ButterKnife.bind(this);
        // Injection must run before any send, since both network calls go through dataManager.
        ComponentHolder.getAppComponent().inject(this);

        fragmentManager = getSupportFragmentManager();
        // The data and listeners are set up on every start; on recreation the saved tab state is
        // restored before the listeners are attached.
        initData();
        if (savedInstanceState != null) {
            initFromSavedInstantsState(savedInstanceState);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity shows the same tab instead of the 0 that initData
        // sets.
        outState.putInt(CURR_INDEX, currIndex);
        outState.putStringArrayList(FRAGMENT_TAGS, fragmentTags);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        initFromSavedInstantsState(savedInstanceState);
    }

    /**
     * Restores the tab index and tag list, then re-shows the current fragment. Reached from both
     * onCreate and onRestoreInstanceState, so showFragment can run more than once; because existing
     * fragments are looked up by tag, later runs only hide and show.
     */
    private void initFromSavedInstantsState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, which selects the first tab.
        currIndex = savedInstanceState.getInt(CURR_INDEX);
        fragmentTags = savedInstanceState.getStringArrayList(FRAGMENT_TAGS);
        showFragment();
    }

    private void initData() {

        login = CacheManger.getInstance().getLoginInfo(this);
        // Resets the static index so that each new screen opens on tab 0.
        currIndex = 0;
        fragmentTags = new ArrayList<>(Arrays.asList("HomeFragment", "ImFragment", "InterestFragment","MemberFragment"));
        // With no cached login the method returns before the header texts are set.
        if(login == null) {
            UIHelper.ToastMessage(this , "登录信息缺失,请重新登录");
            return;
        }

        textHeadTitle.setText("发布动态");
        txtHeadRight.setText("发送");
    }

    /**
     * Highlights one tab with a gray background and white text. Positions 0 to 2 map to the first
     * three tabs, and any other value, 3 included, maps to the activity tab. Callers run
     * clearTagStyle first so that only one tab stays highlighted.
     */
    private void setSelectTagStyle(int position) {
        if(position == 0) {
            rlPutTheFish.setBackgroundResource(R.color.gray);
            tvPutTheFish.setTextColor(getResources().getColor(R.color.white));
        } else if(position == 1) {
            rlOpenFishPool.setBackgroundResource(R.color.gray);
            tvOpenFishPool.setTextColor(getResources().getColor(R.color.white));
        } else if(position == 2) {
            rlCloseFishPool.setBackgroundResource(R.color.gray);
            tvCloseFishPool.setTextColor(getResources().getColor(R.color.white));
        } else {
            rlActivity.setBackgroundResource(R.color.gray);
            tvActivity.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * 清空Tag的风格样式
     */
    private void clearTagStyle() {
        rlPutTheFish.setBackgroundResource(R.color.white);
        tvPutTheFish.setTextColor(getResources().getColor(R.color.text_color_black));

        rlOpenFishPool.setBackgroundResource(R.color.white);
        tvOpenFishPool.setTextColor(getResources().getColor(R.color.text_color_black));

        rlCloseFishPool.setBackgroundResource(R.color.white);
        tvCloseFishPool.setTextColor(getResources().getColor(R.color.text_color_black));

        rlActivity.setBackgroundResource(R.color.white);
        tvActivity.setTextColor(getResources().getColor(R.color.text_color_black));
    }

    /**
     * Registers this activity as the click handler for the back button, the four tabs and the
     * header's send text, then shows the fragment for the current index.
     */
    private void initView() {

        btnBack.setOnClickListener(this);
        rlPutTheFish.setOnClickListener(this);
        rlOpenFishPool.setOnClickListener(this);
        rlCloseFishPool.setOnClickListener(this);
        rlActivity.setOnClickListener(this);
        txtHeadRight.setOnClickListener(this);

        showFragment();
    }

    /**
     * 显示碎片
     */
    private void showFragment() {
        // Each call builds one transaction that hides all tab fragments and reveals the current
        // one.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Reuses the fragment already registered under the current tag, including one the
        // framework restored after recreation. Each tab therefore keeps a single instance along
        // with the data entered in it.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
        if(fragment == null) {
            // instantFragment returns null for an index outside 0 to 3, so currIndex must stay in
            // that range.
            fragment = instantFragment(currIndex);
        }

        // Hides every added tab fragment, the current one included; the show step below makes it
        // visible again within the same transaction.
        for(int i = 0; i < fragmentTags.size(); i++) {
            Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if((f != null) && (f.isAdded())) {
                fragmentTransaction.hide(f);
            }
        }

        // A fragment found by tag is normally already added and is only shown. A new one is added
        // to the container under its tag so that later lookups find it.
        if(fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment, fragmentTags.get(currIndex));
        }

        // commitAllowingStateLoss does not throw if the activity state was already saved.
        // executePendingTransactions then runs the transaction at once, so the fragment is
        // attached and can be found by tag when this method returns.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * 初始化 Fragment
     */
    private Fragment instantFragment(int currIndex) {

        // Maps tab index to fragment class: 0 PutTheFishFragment, 1 OpenFishPondFragment, 2
        // CloseFishPondFragment, 3 ActivityFragment. realUploadImg and setSelectTagStyle use the
        // same order.
        BaseFragment fragment = null;
        switch (currIndex) {
            case 0:
                fragment = new PutTheFishFragment();
                break;
            case 1:
                fragment = new OpenFishPondFragment();
                break;
            case 2:
                fragment = new CloseFishPondFragment();
                break;
            case 3:
                fragment = new ActivityFragment();
                break;
        }

        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tab tap clears all tab styles, highlights one tab, updates the shared index and
        // swaps fragments. The header's right text starts sending.
        switch (v.getId()) {
            case R.id.btnBack:
                back();
                break;
            case R.id.rl_put_the_fish:
                clearTagStyle();
                setSelectTagStyle(0);

                currItem = 0;
                currIndex = 0;
                showFragment();
                break;
            case R.id.rl_open_fish_pool:
                LogUtil.e(TAG , "----->rl_open_fish_pool");

                clearTagStyle();
                setSelectTagStyle(1);

                currItem = 1;
                currIndex = 1;
                showFragment();
                break;
            case R.id.rl_close_fish_pool:
                clearTagStyle();
                setSelectTagStyle(2);

                currItem = 2;
                currIndex = 2;
                showFragment();
                break;
            case R.id.rl_activity:
                clearTagStyle();
                setSelectTagStyle(3);

                currItem = 3;
                currIndex = 3;
                showFragment();
                break;
            case R.id.txt_head_right:
                send();
                break;
        }
    }

    private void send() {

        // Looks up the visible tab's fragment. If nothing is registered under the current tag,
        // nothing is sent and no message is shown.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
        if(fragment != null) {

            // Close times are checked here, before the token request, so an invalid range costs no
            // network call. For example, start 2000 and end 2000 is rejected because the end must
            // be strictly greater.
            if (fragment instanceof CloseFishPondFragment) {
                long closeStartTime = ((CloseFishPondFragment)fragment).getCloseStartTime();
                long closeEndTime = ((CloseFishPondFragment)fragment).getCloseEndTime();
                if (closeEndTime <= closeStartTime) {
                    UIHelper.ToastMessage(PublishActivity2.this, "结束时间要比开始时间长");
                    return;
                }
            }

            // Loading shows while the token request runs. The response handler hides it, and the
            // upload overload of send shows it again for the upload phase.
            showLoading();

            Map<String ,String> params = new HashMap<>();
            // The session name is a fixed prefix plus the running app version taken from
            // HpApplication.
            params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
            dataManager.getToken(params).enqueue(new Callback<HttpResult<Token>>() {
                @Override
                public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                    hiddenLoading();
                    HttpResult<Token> body = response.body();
                    // Only HTTP 200 with status 0 continues to the upload. Any other status toasts
                    // the server's error text, and any other HTTP code toasts the code itself.
                    if(response.code() == 200) {
                        if(body.getStatus() == 0) {
                            Token token = body.getBody();
                            LogUtil.e(TAG ,"-----> token received");

                            // The fragment captured before the request is passed on, so no second
                            // lookup by tag is made.
                            realUploadImg(token , fragment);

                        } else {
                            UIHelper.ToastMessage(PublishActivity2.this , body.getErrMsg());
                        }
                    } else {
                        UIHelper.ToastMessage(PublishActivity2.this , response.code() + "");
                    }
                    LogUtil.e(TAG , "----> code = " + response.code());
                }

                @Override
                public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                    LogUtil.e(TAG , "-----> error = " + t.getMessage());
                    hiddenLoading();

                }
            });
        }
    }

    /**
     * Dispatches on the current index to the tab-specific builder. Each builder acts only when the
     * fragment is of its own class, so an index and fragment that disagree send nothing.
     */
    private void realUploadImg(Token token , Fragment fragment) {
        LogUtil.e(TAG ,"------> currIndex = "+currIndex);
        switch (currIndex) {
            case 0:
                sendPutFish(fragment, token);
                break;
            case 1:
                sendOpenPond(fragment, token);
                break;
            case 2:
                sendClosePond(fragment, token);
                break;
            case 3:
                sendActivity(fragment, token);
                break;
        }
    }

    /**
     * 发送动态
     * @param type 动态的类型 ， 与界面一一对应
     * @param resourseList 资源文件
     */
    private void send(final int type, final List<Uri> resourseList, final String content ,
                      final String videoPath , final Token token , final int uploadType) {

        // Checks run in order and stop at the first failure. Content is required for every tab,
        // images only when uploadType is 2, and a video path only when uploadType is 3.
        if (StringUtil.isNull(content)) {
            UIHelper.ToastMessage(this, "请输入发布的内容");
        } else if (ValidateUtil.isNull(resourseList) && uploadType == 2) {
            UIHelper.ToastMessage(this, "请选择发布的图片");
        } else if (StringUtil.isNull(videoPath) && uploadType == 3) {
            UIHelper.ToastMessage(this, "请选择发布的视频");
        } else {

            // A new client is built for each send from the temporary token's key id, secret and
            // security token.
            ImageOSSClient ossClient = new ImageOSSClient("dyna.res.example",
                    token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
            ossClient.initialize(this);

            // Cleared before each send so that a failure from an earlier attempt does not stop
            // this one.
            isUploadFail = false;
            showLoading();
            // One timestamp is shared by every key in this post, so all of its files sit under one
            // folder.
            final long stamp = System.currentTimeMillis();
            if (uploadType == 2) {

                // Comma-separated object keys sent to the server, for example three images give
                // "id/1/<stamp>/1.png,id/1/<stamp>/2.png,id/1/<stamp>/3.png" for fish site id and type 1.
                final StringBuilder picture = new StringBuilder();
                // Counts completed image uploads across callbacks. An AtomicInteger keeps the
                // count correct even if callbacks arrive on different threads.
                final AtomicInteger successCount = new AtomicInteger(0);

                // Uploads are started one after another without waiting for each other. Each
                // image's file number is i plus 1, so the key order follows the order of the image
                // list.
                for (int i = 0; i < resourseList.size(); i++) {
                    // Stops starting new uploads once a failure has been flagged; uploads already
                    // started keep running.
                    if(isUploadFail) {
                        hiddenLoading();
                        return ;
                    }
                    picture.append(login.getFishSiteId() + "/" + type + "/" + stamp + "/" + (i + 1) + ".png");
                    // No comma follows the last key, so two images give exactly one comma.
                    if (i != resourseList.size() - 1) {
                        picture.append(",");
                    }

                    LogUtil.e(TAG, " ------> path = " + resourseList.get(i).getPath());
                    // This key must match the one appended to picture above, because the server
                    // receives picture and not the upload results.
                    ossClient.uploadImage("fs-dynamic", login.getFishSiteId() + "/" + type + "/" + stamp + "/" + (i + 1) + ".png",
                            resourseList.get(i).getPath(), i, new CallBackListener<String>() {
                                @Override
                                public void onSuccess(int requestCode, int reponseCode, String result) {

                                    LogUtil.e(TAG, "-------> onSuccess");
                                    // The result is the index i passed to uploadImage. Publishing
                                    // starts only once every upload has succeeded.
                                    if (successCount.incrementAndGet() == resourseList.size()) {

                                        upload2MyServer(type, picture.toString(), content);
                                    }
                                }

                                @Override
                                public void onFailure(int requestCode, int reponseCode, String result) {
                                    LogUtil.e(TAG, "-------> onFailure");
                                    hiddenLoading();
                                    isUploadFail = true;
                                    UIHelper.ToastMessage(PublishActivity2.this, "上传失败");
                                }
                            });
                }

            } else {

                // For any uploadType other than 2, only a non-empty video path is uploaded and
                // images are ignored. The single video always gets file number 1; for example,
                // site 12, type 3 and stamp 1000 give 12/3/1000/1.mp4.
                if (!StringUtil.isNull(videoPath)) {
                    ossClient.uploadVideo("fs-dynamic", login.getFishSiteId() + "/" + type + "/" + stamp + "/" + 1 + ".mp4",
                            videoPath, new CallBackListener<String>() {
                                @Override
                                public void onSuccess(int requestCode, int reponseCode, String result) {
                                    LogUtil.e(TAG, "-------> onSuccess");

                                    // The key is rebuilt from the same stamp so that it matches
                                    // the uploaded object.
                                    upload2MyServer(type, login.getFishSiteId() + "/" + type + "/" + stamp + "/" + 1 + ".mp4", content);
                                }

                                @Override
                                public void onFailure(int requestCode, int reponseCode, String result) {
                                    hiddenLoading();
                                    LogUtil.e(TAG, "-------> onFailure");
                                    UIHelper.ToastMessage(PublishActivity2.this, "上传失败");
                                }
                            });
                }

            }
        }
    }

    private void sendClosePond(Fragment fragment , Token token) {

        if (fragment instanceof CloseFishPondFragment) {
            int type = ((CloseFishPondFragment) fragment).getType();
            StringBuilder builder = new StringBuilder();
            String tempContent = ((CloseFishPondFragment) fragment).getContent();
            int pid = ((CloseFishPondFragment) fragment).getPid();
            String pondName = ((CloseFishPondFragment) fragment).getPondName();
            // The pond name must pass ValidateUtil.nickName; otherwise nothing is sent, even
            // though the token has already been fetched.
            if (!ValidateUtil.nickName(pondName)) {
                UIHelper.ToastMessage(this, "选择的塘格式不正确");
                return;
            }
            long closeStartTime = ((CloseFishPondFragment) fragment).getCloseStartTime();
            long closeEndTime = ((CloseFishPondFragment) fragment).getCloseEndTime();
            builder.append(tempContent);
            builder.append(",");
            builder.append(pid);
            builder.append("\u0019");
            builder.append(pondName);
            builder.append("\u0019");
            builder.append(closeStartTime);
            builder.append("\u0019");
            builder.append(closeEndTime);
            String content = builder.toString();
            List<Uri> imgUriList = ((CloseFishPondFragment) fragment).getLists();
            String videoPath = ((CloseFishPondFragment) fragment).getVideoPath();
            send(3, imgUriList, content, videoPath ,token , type);
        }

    }

    private void sendOpenPond(Fragment fragment , Token token) {

        if (fragment instanceof OpenFishPondFragment) {

            int type = ((OpenFishPondFragment) fragment).getType();
            StringBuilder builder = new StringBuilder();
            String tempContent = ((OpenFishPondFragment) fragment).getContent();
            int pid = ((OpenFishPondFragment) fragment).getPid();
            String pondName = ((OpenFishPondFragment) fragment).getPondName();
            if (!ValidateUtil.nickName(pondName)) {
                UIHelper.ToastMessage(this, "选择的塘格式不正确");
                return;
            }

            long openPondTime = ((OpenFishPondFragment) fragment).getOpenPondTime();
            builder.append(tempContent);
            builder.append(",");
            builder.append(pid);
            builder.append("\u0019");
            builder.append(pondName);
            builder.append("\u0019");
            builder.append(openPondTime);
            String content = builder.toString();
            List<Uri> imgUriList = ((OpenFishPondFragment) fragment).getLists();
            String videoPath = ((OpenFishPondFragment) fragment).getVideoPath();
            send(2, imgUriList, content, videoPath ,token , type);
        }
    }

    /**
     * Sends the fragment's text unchanged as post type 1, with no pond fields and no extra checks.
     */
    private void sendPutFish(Fragment fragment , Token token) {

        if (fragment instanceof PutTheFishFragment) {
            int type = ((PutTheFishFragment) fragment).getType();
            String content = ((PutTheFishFragment) fragment).getContent();
            List<Uri> imgUriList = ((PutTheFishFragment) fragment).getLists();
            String videoPath = ((PutTheFishFragment) fragment).getVideoPath();
            send(1, imgUriList, content, videoPath ,token , type);
        }

    }

    /**
     * Works like sendPutFish but sends the post as type 4.
     */
    private void sendActivity(Fragment fragment , Token token) {

        if (fragment instanceof ActivityFragment) {
            int type = ((ActivityFragment) fragment).getType();
            String content = ((ActivityFragment) fragment).getContent();
            List<Uri> imgUriList = ((ActivityFragment) fragment).getLists();
            String videoPath = ((ActivityFragment) fragment).getVideoPath();
            send(4, imgUriList, content, videoPath ,token , type);
        }
    }

    /**
     * Final step, run after all files are stored: posts the site id, post type, comma-separated
     * keys and content. Success needs a non-null body with status 0 and closes this screen.
     * Anything else, including a null body or a network failure, toasts a message and leaves the
     * screen open.
     */
    private void upload2MyServer(int type, String picture , String content ) {
        Map<String ,String> parmas = new HashMap<>();
        parmas.put(ReqParamsCons.FISHSITEID,login.getFishSiteId() + "");
        parmas.put(ReqParamsCons.TYPE,type + "");
        parmas.put(ReqParamsCons.PICTURE,picture);
        parmas.put(ReqParamsCons.CONTENT,content);
        dataManager.publish(parmas).enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                //hide loading
                hiddenLoading();
                LogUtil.e(TAG, "----> code = "+response.code());
                HttpResult<String> body = response.body();
                LogUtil.e(TAG, "----> status = "+(body == null ? null : body.getStatus()));
                if(body != null && body.getStatus() == 0) {
                    UIHelper.ToastMessage(PublishActivity2.this,"上传成功");
                    finish();
                } else {
                    UIHelper.ToastMessage(PublishActivity2.this,"上传失败");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                //hide loading
                hiddenLoading();
                UIHelper.ToastMessage(PublishActivity2.this,"上传失败");
                LogUtil.e(TAG, "------> error = "+t.getMessage());
            }
        });

    }

}
