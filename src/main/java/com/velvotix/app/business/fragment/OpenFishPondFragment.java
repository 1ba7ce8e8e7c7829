/*
 * Collects the inputs for an open-pond notice: free text, a pond picked from a spinner, an opening
 * date, and either a set of images or one video. onCreate injects the DataManager, then
 * onCreateView binds the views and initView wires the spinner, the date picker and the media grid.
 * The pond list is reused from the static HpApplication.pondList, or fetched from the server and
 * stored there when that list is empty. Picked media arrive through onActivityResult, which
 * appends to the inherited lists and swaps which views are visible. The public getters let the
 * hosting screen read the current selections.
 */
package com.velvotix.app.business.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.ShowBigImageActivity;
import com.velvotix.app.business.adapter.ImageAdapter3;
import com.velvotix.app.business.adapter.PondAdapter;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件描述：开塘预告
 */
public class OpenFishPondFragment extends BasePublishFragment {

    private static final String TAG = "OpenFishPondFragment";
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.sp_pond_name)
    Spinner spPondName;
    @Bind(R.id.tv_open_time)
    TextView tvOpenTime;
    @Bind(R.id.rl_select_open_time)
    RelativeLayout rlSelectOpenTime;
    @Bind(R.id.img_add_resources)
    ImageView imgAddResources;
    @Bind(R.id.tv_res_des)
    TextView tvResDes;
    @Bind(R.id.gridview)
    GridView gridview;// 图片
    @Bind(R.id.video_view)
    VideoView videoView;

    /**
     * Date-only picker built once in selectTime and shown each time the open-time row is tapped.
     */
    private TimePickerView pvTime;
    @Inject
    DataManager dataManager;
    /**
     * Stays null when no login info is cached, because initView then skips all setup.
     */
    private PondAdapter spAdapter;

    private MediaController mediaController;
    /**
     * Empty until play receives a non-empty path; getVideoPath returns this field, not the local
     * of the same name in onActivityResult.
     */
    private String videoPath = "";
    /**
     * Together with pid, rewritten on each spinner selection; they keep "" and 0 until an item
     * within the data list is selected.
     */
    private String pondName = "";
    private int pid;// 鱼塘id
    private Login login;

    public OpenFishPondFragment() {
    }

    public static OpenFishPondFragment newInstance() {
        return new OpenFishPondFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, since initView may call findPondList, which
        // uses dataManager.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.open_fish_pool, container, false);
        // Binding has to precede initView, which uses the bound views.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        login = CacheManger.getInstance().getLoginInfo(mContext);
        // Without login info only a toast is shown: no adapter, listener or picker is set up, so
        // the form stays inert.
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        } else {
            spAdapter = new PondAdapter(mContext);
            spPondName.setAdapter(spAdapter);
            spPondName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    List<Pond> dataList = spAdapter.getDataList();
                    // Positions past the adapter's data are ignored, leaving the previous pondName
                    // and pid in place.
                    if (position < dataList.size()) {
                        Pond pond = dataList.get(position);
                        pondName = pond.getFishPondName();
                        pid = pond.getFishPondId();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // An empty cached list triggers a network fetch whose callback fills the spinner;
            // otherwise the cached list is shown at once.
            if (ValidateUtil.isNull(HpApplication.pondList)) {// 重新外网拉取
                findPondList(login.getFishSiteId());
            } else {
                spAdapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
                spAdapter.notifyDataSetChanged();
            }
            selectTime();

            // 添加图片|视频
            imgAddResources.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotoDialog();
                }
            });

            // adapter and lists come from BasePublishFragment; the adapter gets this fragment as
            // well, which exposes delImg.
            adapter = new ImageAdapter3(mContext, this, lists);
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The cell just past the last image acts as the add button while fewer than 9
                    // are held. For example, with 3 images a tap on position 3 opens the selector
                    // for at most 9 - 3 = 6 more, while positions 0 to 2 open the viewer.
                    if (lists.size() < 9 && position == lists.size()) {// 添加图片
                        LogUtil.e(TAG, "-------> pos = " + position);
                        ImageSelectorActivity.start((Activity) mContext, 9 - lists.size(), 1, true, true, true);
                    } else { // 浏览图片 实现跳转
                        Intent it = new Intent(mContext, ShowBigImageActivity.class);
                        Bundle b = new Bundle();
                        // The viewer receives every held URI as a string plus the tapped index, so
                        // it can start at that image.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (Uri uri : lists) {
                            imgList.add(uri.toString());
                        }
                        if (!ValidateUtil.isNull(imgList)) {
                            b.putStringArrayList("img_list", imgList);
                            b.putInt("pos", position);
                            LogUtil.e(TAG, "-------> imgUrl = " + lists.get(position).toString());
                            it.putExtras(b);
                            startActivity(it);
                        }
                    }
                }
            });
        }
    }

    /**
     * 查询鱼塘列表
     */
    private void findPondList(int siteId) {
        // The request runs asynchronously; on Android, Retrofit delivers these callbacks on the
        // main thread, so the adapter can be updated directly.
        dataManager.findPondList(siteId).enqueue(new Callback<HttpResult<List<Pond>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
                LogUtil.e(TAG, "------> code = " + response.code());
                HttpResult<List<Pond>> body = response.body();
                // Only an HTTP 200 whose body status is 0 is accepted. The list is then cached in
                // the static field, so later instances of this fragment skip the request.
                if (response.code() == 200 && body.getStatus() == 0) {
                    HpApplication.pondList = body.getBody();
                    spAdapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
                    spAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Pond>>> call, Throwable t) {
                // Failures are only logged; the spinner stays empty and pid stays 0.
                LogUtil.e(TAG, "----> error = " + t.getMessage());
            }
        });
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        //时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Selectable years run from the current year y up to y + 20, and the picker opens on
        // today.
        int y = calendar.get(Calendar.YEAR);
        pvTime.setRange(y, y + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted and parsed back with the "yyyy-MM-dd HH:mm" pattern
                // before being compared with now. A result earlier than the current time is
                // rejected with a toast, and the label keeps its old text.
                Long time = DateUtil.convertStrToLong(DateUtil.getTime(date), "yyyy-MM-dd HH:mm");
                if (time < System.currentTimeMillis()) {
                    UIHelper.ToastMessage(mContext, "请选择比当前时间长一分钟之后的时间");
                } else {
                    tvOpenTime.setText(DateUtil.getTime(date));
                }
            }
        });

        rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    @SuppressLint("SdCardPath")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; cancelled or failed results leave the form
        // untouched.
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + "  --->resultCode = " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            String filePath = null;
            ArrayList<String> images = new ArrayList<>();
            switch (requestCode) {
                case 1:// 拍照
                    String PHOTO_DIR = "/sdcard/bizchat/";
                    String path = PHOTO_DIR + imageName;
                    break;
                case 2:// 选择
                    if (data != null) {
                        Uri imageFilePath = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(imageFilePath, proj, null, null, null);
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String path1 = cursor.getString(column_index);
                        LogUtil.e(TAG, "------> path = " + Uri.fromFile(new File(path1)));
                    }
                    break;
                case 3:// 录像
                    // Code 3 expects the video's content URI in the "uri" extra; the media store
                    // is queried for its file path and duration.
                    Uri uri = data.getParcelableExtra("uri");
                    //视频路径
                    String videoPath = null;
                    //视频时长
                    int tt = 0;
                    //去查询多媒体库
                    String[] projects = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
                    Cursor cursor = getActivity().getContentResolver().query(uri, projects, null, null, null);
                    // If the URI has no row in the media store, videoPath stays null and so does
                    // filePath, which is later passed to play.
                    if (cursor.moveToFirst()) {// 查询到这个uri了
                        videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        tt = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        System.out.println("duration:" + tt);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    filePath = videoPath;
                    LogUtil.e(TAG, "-----filePath = " + videoPath + "  dur = " + tt);
                    break;
                case 66:// 选择多张图片
                    // Code 66 carries the chosen image file paths as a serializable list under
                    // "outputList".
                    images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    break;
            }
            // Only codes 66 and 3 change the form. Images are appended as file URIs and the grid
            // replaces the add button. A video replaces both the grid and the add button with the
            // player.
            if (requestCode == 66) {
                for (String url : images) {
                    lists.add(Uri.fromFile(new File(url)));
                }
                adapter.notifyDataSetChanged();
                gridview.setVisibility(View.VISIBLE);
                imgAddResources.setVisibility(View.GONE);
                tvResDes.setText("添加图片");
            } else if (requestCode == 3) {
                videoView.setVisibility(View.VISIBLE);
                gridview.setVisibility(View.GONE);
                imgAddResources.setVisibility(View.GONE);
                tvResDes.setText("添加视频");
                play(filePath);
            }
            // The base fragment is only notified for RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 播放视频
     *
     * @param path
     */
    private void play(final String path) {
        // The path is stored for getVideoPath and playback starts right away. Once prepared, the
        // player is started again with looping on, and the completion listener reloads the same
        // path and restarts it.
        if (!StringUtil.isNull(path)) {
            this.videoPath = path;
            mediaController = new MediaController(getActivity());
            videoView.setVideoPath(path);
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            videoView.requestFocus();
            videoView.start();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.setLooping(true);
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(path);
                    videoView.start();
                }
            });
        }
    }

    public List<Uri> getLists() {
        return lists;
    }

    /**
     * Reads the bound EditText, so it may only be called while the view is bound; surrounding
     * whitespace is trimmed.
     */
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    public int getType() {
        return type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getPondName() {
        return pondName;
    }

    public int getPid() {
        return pid;
    }

    /**
     * Parses the label with the same pattern used in onTimeSelect, so the value matches the one
     * that was checked against the current time.
     */
    public long getOpenPondTime() {
        Long time = DateUtil.convertStrToLong(tvOpenTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
        return time;
    }


    /**
     * Indexes at or beyond the list size are ignored; a valid index is removed and the grid is
     * redrawn.
     */
    public void delImg(int pos) {
        if (pos < lists.size()) {
            lists.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }
}
