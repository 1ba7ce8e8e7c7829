/*
 * Screen for publishing a post in one of four categories, each edited in its own fragment shown as
 * a tab of a ViewPager. Tapping send first fetches a temporary storage token from the server.
 * realUploadImg then dispatches on the selected tab to a per-category method, which reads the
 * fragment and builds the content text. send(...) checks it and uploads either the images or the
 * video to object storage under keys built from site, category and a timestamp. When the uploads
 * finish, upload2MyServer posts the keys and content, and the screen closes on success.
 */
package com.velvotix.app.business.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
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
import com.velvotix.app.business.fragment.PutTheFishFragment2;
import com.velvotix.app.business.oss.ImageOSSClient;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishActivity3 extends BaseActivity {

    private static final String TAG = "PublishActivity3";
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.txt_head_right)
    TextView txtHeadRight;
    @Bind(R.id.img_head_right)
    ImageView imgHeadRight;
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The four fragments in tab order; initData fills it only when login info exists, otherwise it
     * stays empty.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Inject
    DataManager dataManager;
    /**
     * Supplies the fish site id for storage keys and the publish request; null means initData set
     * nothing else up.
     */
    private Login login;
    /**
     * Set by a failing image upload callback, reset to false at the start of each upload, and read
     * between queueing uploads.
     */
    private boolean isUploadFail;
    /**
     * Captured by send() when the user taps, and read later by realUploadImg in the token
     * callback, so the category matches the tab selected at tap time.
     */
    private int currPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish3);
        // Binding must run before initData writes to the header views, and injection before send()
        // calls dataManager.
        ButterKnife.bind(this);
        ComponentHolder.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        login = CacheManger.getInstance().getLoginInfo(PublishActivity3.this);
        // Without login info only a toast is shown; the fragments, listeners and adapter are not
        // set up.
        if (login == null) {
            UIHelper.ToastMessage(this, "登录信息缺失,请重新登录");
        } else {
            // This order fixes each category's tab index: 0 to 3 match the cases in realUploadImg
            // and the titles in the adapter.
            fragments.add(PutTheFishFragment2.newInstance()); //放鱼
            fragments.add(OpenFishPondFragment.newInstance());//开塘
            fragments.add(CloseFishPondFragment.newInstance());//闭塘
            fragments.add(ActivityFragment.newInstance());//活动
            textHeadTitle.setText("发布动态");
            txtHeadRight.setText("发送");
            txtHeadRight.setTextColor(getResources().getColor(R.color.orange_f7b400));
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });

            txtHeadRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    send();
                }
            });

            //初始化tab
            tab = (TabLayout) findViewById(R.id.tab);
            // Looks up again the same ids that ButterKnife already bound.
            viewPager = (ViewPager) findViewById(R.id.viewPager);
            // setupWithViewPager rebuilds the tabs from the adapter's four pages and titles, so
            // the text of these blank tabs comes from mTab.
            tab.addTab(tab.newTab());
            tab.addTab(tab.newTab());
            tab.addTab(tab.newTab());
            tab.addTab(tab.newTab());
            viewPager.setAdapter(new PublishFragmentAdapter(getSupportFragmentManager()));
            tab.setupWithViewPager(viewPager);
        }
    }

    private void send() {
        currPosition = tab.getSelectedTabPosition();
        // An empty fragment list, as after missing login, sends nothing.
        if (currPosition < fragments.size()) {
            final Fragment fragment = fragments.get(currPosition);

            if (fragment != null) {
                // Only the close category checks times before any network call; equal times are
                // rejected too, e.g. start 1000 and end 1000.
                if (fragment instanceof CloseFishPondFragment) {
                    if (((CloseFishPondFragment) fragment).getCloseEndTime() <= ((CloseFishPondFragment) fragment).getCloseStartTime()) {
                        UIHelper.ToastMessage(this, "结束时间要比开始时间长");
                        return;
                    }
                }
                showLoading();
                Map<String, String> params = new HashMap<>();
                // The session name carries the app version, e.g. version 12 gives
                // "app_android_b_v12".
                params.put(ReqParamsCons.ROLESESSIONNAME, "app_android_b_v" + HpApplication.currVersion);
                Call<HttpResult<Token>> ossCall = dataManager.getToken(params);
                ossCall.enqueue(new Callback<HttpResult<Token>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Token>> call, Response<HttpResult<Token>> response) {
                        // Loading is hidden here, and send(...) shows it again for the upload
                        // phase.
                        hiddenLoading();
                        HttpResult<Token> body = response.body();
                        // Only HTTP 200 with status 0 goes on to upload; any other HTTP code is
                        // shown as the toast text.
                        if (response.code() == 200) {
                            if (body.getStatus() == 0) {
                                Token token = body.getBody();
                                //图片上传
                                LogUtil.e(TAG, "-----> token = " + token.toString());
                                // The category is chosen from currPosition, not from the
                                // fragment's class.
                                realUploadImg(token, fragment);
                            } else {
                                UIHelper.ToastMessage(PublishActivity3.this, body.getErrMsg());
                            }
                        } else {
                            UIHelper.ToastMessage(PublishActivity3.this, response.code() + "");
                        }
                        LogUtil.e(TAG, "----> code = " + response.code());
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Token>> call, Throwable t) {
                        // A network failure only logs and hides loading; the user sees no toast.
                        LogUtil.e(TAG, "-----> error = " + t.getMessage());
                        hiddenLoading();
                    }
                });
            }
        }
    }

    private void realUploadImg(Token token, Fragment fragment) {
        LogUtil.e(TAG, "------> currIndex = " + currPosition);
        // Positions outside 0 to 3 match no case, so nothing is sent.
        switch (currPosition) {
            case 0: //放鱼
                sendPutFish(fragment, token);
                break;
            case 1: //开塘
                sendOpenPond(fragment, token);
                break;
            case 2: //闭塘
                sendClosePond(fragment, token);
                break;
            case 3: //活动
                sendActivity(fragment, token);
                break;
        }
    }

    /**
     * 1.放鱼
     * 2.开塘
     * 3.闭塘
     * 4.活动
     */
    private void send(int type, final List<Uri> resourseList, final String content, String videoPath, final Token token, int uploadType) {
        // Checks run in order: content first, then images when uploadType is 2, then video when
        // uploadType is 3; any other uploadType skips both media checks.
        if (StringUtil.isNull(content)) {
            UIHelper.ToastMessage(this, "请输入发布的内容");
            return;
        }

        if (ValidateUtil.isNull(resourseList) && uploadType == 2) {
            UIHelper.ToastMessage(this, "请选择发布的图片");
            return;
        }

        if (StringUtil.isNull(videoPath) && uploadType == 3) {
            UIHelper.ToastMessage(this, "请选择发布的视频");
            return;
        }
        // A new storage client is built on each call from the token's temporary key id, secret and
        // security token.
        ImageOSSClient ossClient = new ImageOSSClient("media.example", token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
        ossClient.initialize(this);
        isUploadFail = false;
        showLoading();
        // One timestamp per call forms the folder shared by every key of this post.
        final long stamp = System.currentTimeMillis();
        // uploadType 2 uploads images; every other value takes the video branch, which uploads
        // nothing when videoPath is empty.
        if (uploadType == 2) {
            final StringBuilder picture = new StringBuilder();
            // Counts successful image callbacks; the atomic increment keeps the count right if
            // callbacks run on other threads.
            final AtomicInteger doneCount = new AtomicInteger(0);
            for (int i = 0; i < resourseList.size(); i++) {
                // Stops queueing only when a failure callback has already arrived during the loop;
                // uploads already started keep running.
                if (isUploadFail) {
                    hiddenLoading();
                    return;
                }
                // Keys are comma separated in upload order. For example, site 7, type 1 and two
                // images give "7/1/<stamp>/0.png,7/1/<stamp>/1.png".
                String key = login.getFishSiteId() + "/" + type + "/" + stamp + "/" + i + ".png";
                picture.append(key);
                // The last key gets no trailing comma.
                if (i != resourseList.size() - 1) {
                    picture.append(",");
                }
                LogUtil.e(TAG, " ------> path = " + resourseList.get(i).getPath());
                // The same key goes to storage and into picture, so the server receives exactly
                // the stored keys.
                ossClient.uploadImage("fs-dynamic", key, resourseList.get(i).getPath(), i, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onSuccess");
                        // The upload callback returns the index passed as the fourth argument.
                        // Publishing happens only once every upload has succeeded.
                        if (doneCount.incrementAndGet() == resourseList.size()) {
                            //上传我们自己的服务器
                            upload2MyServer(type, picture.toString(), content);
                        }
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onFailure");
                        hiddenLoading();
                        // Failures are never counted, so after one failure the success count
                        // cannot reach the list size and publishing does not happen.
                        isUploadFail = true;
                        UIHelper.ToastMessage(PublishActivity3.this, "上传失败");
                    }
                });
            }
        } else {
            // The video key is 1.mp4 under a per-send folder for each site and type, so a new
            // upload does not reuse the previous key.
            if (!StringUtil.isNull(videoPath)) {
                // Example: site 7 and category 2 give "7/2/<stamp>/1.mp4".
                final String videoKey = login.getFishSiteId() + "/" + type + "/" + stamp + "/" + "1.mp4";
                ossClient.uploadVideo("fs-dynamic", videoKey, videoPath, new CallBackListener<String>() {
                    @Override
                    public void onSuccess(int requestCode, int reponseCode, String result) {
                        LogUtil.e(TAG, "-------> onSuccess");
                        // A video post sends its single video key in the picture parameter.
                        upload2MyServer(type, videoKey, content);
                    }

                    @Override
                    public void onFailure(int requestCode, int reponseCode, String result) {
                        hiddenLoading();
                        LogUtil.e(TAG, "-------> onFailure");
                        UIHelper.ToastMessage(PublishActivity3.this, "上传失败");
                    }
                });
            }
        }
    }

    /**
     * 闭塘
     */
    private void sendClosePond(Fragment fragment, Token token) {
        // Content is the text, a comma, then pid, pond name, start and end time separated by char
        // 25. For example, text "hi", pid 5, name A and times 100 and 200 give "hi,5", char 25,
        // "A", char 25, "100", char 25, "200".
        if (fragment instanceof CloseFishPondFragment) {

            //type
            int type = ((CloseFishPondFragment) fragment).getType();

            StringBuilder builder = new StringBuilder();
            //content
            String tempContent = ((CloseFishPondFragment) fragment).getContent();
            int pid = ((CloseFishPondFragment) fragment).getPid();
            String pondName = ((CloseFishPondFragment) fragment).getPondName();
            // A pond name rejected by ValidateUtil.nickName stops here, after the token was
            // fetched; loading is already hidden.
            if (!ValidateUtil.nickName(pondName)) {
                UIHelper.ToastMessage(this, "选择的塘格式不正确");
                return;
            }
            long closeStartTime = ((CloseFishPondFragment) fragment).getCloseStartTime();
            long closeEndTime = ((CloseFishPondFragment) fragment).getCloseEndTime();
            builder.append(tempContent);
            builder.append(",");
            builder.append(pid);
            builder.append((char) 25); //添加分割
            builder.append(pondName);
            builder.append((char) 25);
            builder.append(closeStartTime);
            builder.append((char) 25);
            builder.append(closeEndTime);

            String content = builder.toString();
            //pictures
            List<Uri> imgUriList = ((CloseFishPondFragment) fragment).getLists();

            //视频
            String videoPath = ((CloseFishPondFragment) fragment).getVideoPath();
            // Category 3; the fragment's type decides whether images or video are uploaded.
            send(3, imgUriList, content, videoPath, token, type);
        }
    }

    private void sendOpenPond(Fragment fragment, Token token) {
        // Builds content like the close category but with one time: text, comma, pid, then the
        // name and the open time, each after char 25.
        if (fragment instanceof OpenFishPondFragment) {
            //type
            int type = ((OpenFishPondFragment) fragment).getType();
            StringBuilder builder = new StringBuilder();
            //content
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
            builder.append((char) 25); //添加分割
            builder.append(pondName);
            builder.append((char) 25);
            builder.append(openPondTime);

            String content = builder.toString();
            //pictures
            List<Uri> imgUriList = ((OpenFishPondFragment) fragment).getLists();
            //视频
            String videoPath = ((OpenFishPondFragment) fragment).getVideoPath();
            // Category 2 goes into the storage keys and the publish request.
            send(2, imgUriList, content, videoPath, token, type);
        }
    }

    /**
     * 发布放鱼
     */
    private void sendPutFish(Fragment fragment, Token token) {
        // When the fragment is not a PutTheFishFragment, nothing is sent and no message is shown.
        if (fragment instanceof PutTheFishFragment) {
            int type = ((PutTheFishFragment) fragment).getType();
            String content = ((PutTheFishFragment) fragment).getContent();
            List<Uri> imgUriList = ((PutTheFishFragment) fragment).getLists();
            String videoPath = ((PutTheFishFragment) fragment).getVideoPath();
            // Put-fish content is sent as typed, with no pond fields appended.
            send(1, imgUriList, content, videoPath, token, type);
        }
    }

    /**
     * 发布活动
     */
    private void sendActivity(Fragment fragment, Token token) {
        // Activity posts use category 4 and plain content, like put-fish.
        if (fragment instanceof ActivityFragment) {
            int type = ((ActivityFragment) fragment).getType();
            String content = ((ActivityFragment) fragment).getContent();
            List<Uri> imgUriList = ((ActivityFragment) fragment).getLists();
            String videoPath = ((ActivityFragment) fragment).getVideoPath();
            send(4, imgUriList, content, videoPath, token, type);
        }
    }

    /**
     * Posts site id, category, the comma-joined image keys or the video key, and the content text
     * to the server.
     */
    private void upload2MyServer(int type, String picture, String content) {
        Map<String, String> parmas = new HashMap<>();

        parmas.put(ReqParamsCons.FISHSITEID, login.getFishSiteId() + "");
        parmas.put(ReqParamsCons.TYPE, type + "");
        parmas.put(ReqParamsCons.PICTURE, picture);

        parmas.put(ReqParamsCons.CONTENT, content);
        Call<HttpResult<String>> publishCall = dataManager.publish(parmas);
        publishCall.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, Response<HttpResult<String>> response) {
                hiddenLoading();
                LogUtil.e(TAG, "----> code = " + response.code());
                HttpResult<String> body = response.body();
                // Retrofit leaves the body null for non-2xx responses, so that case also ends here
                // as a failure.
                if (body == null) {
                    UIHelper.ToastMessage(PublishActivity3.this, "上传失败");
                    return;
                }
                LogUtil.e(TAG, "----> status = " + body.getStatus());
                if (body.getStatus() == 0) {
                    UIHelper.ToastMessage(PublishActivity3.this, "上传成功");
                    // The screen closes only on status 0; other results keep it open with the
                    // user's input.
                    finish();
                } else {
                    UIHelper.ToastMessage(PublishActivity3.this, "上传失败");
                }
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                hiddenLoading();
                UIHelper.ToastMessage(PublishActivity3.this, "上传失败");
                LogUtil.e(TAG, "------> error = " + t.getMessage());
            }
        });
    }

    /**
     * Serves the fragments built in initData by position, with titles from mTab. getCount is fixed
     * at four, so fragments must hold four entries before the adapter is set.
     */
    public class PublishFragmentAdapter extends FragmentPagerAdapter {
        private String[] mTab = new String[]{"放鱼", "开塘", "闭塘", "活动"};

        public PublishFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position from 3 upward maps to fragments.get(3).
            return position == 0 ? fragments.get(0) : position == 1 ? fragments.get(1) : position == 2 ? fragments.get(2) : fragments.get(3);
        }

        @Override
        public int getCount() {
            return mTab.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTab[position];
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(TAG, "------> requestCode = " + requestCode + "   resultCode = " + resultCode);
        // Passes each result only to the fragment of the currently selected tab; fragments on
        // other tabs do not receive it.
        fragments.get(tab.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
    }
}
