/*
 * Form for closing a fish pond: the user picks a pond from a spinner, picks start and end dates,
 * enters text, and attaches either images or one video. The public getters hand those values to
 * whatever reads the form. onCreate injects dataManager, then onCreateView binds the views and
 * calls initView, which loads ponds from the shared HpApplication.pondList cache or the server and
 * wires the pickers. Picked media come back through onActivityResult, which either adds image
 * files to the inherited lists or starts playing a video.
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
 * description: 关闭鱼塘编辑
 */
public class CloseFishPondFragment extends BasePublishFragment {
    private static final String TAG = "CloseFishPondFragment";
    @Bind(R.id.img_add_resources)
    ImageView imgAddResources;
    @Bind(R.id.tv_res_des)
    TextView tvResDes;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.video_view)
    VideoView videoView;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.sp_pond_name)
    Spinner spPondName;

    @Bind(R.id.tv_close_start_time)
    TextView tvCloseStartTime;
    @Bind(R.id.tv_close_end_time)
    TextView tvCloseEndTime;

    /**
     * Rebuilt on each play call and attached to the video view.
     */
    private MediaController mediaController;
    /**
     * Stays empty until play receives a non-empty path; getVideoPath returns it as is.
     */
    private String videoPath = "";
    private Login login;


    @Inject
    DataManager dataManager;
    private PondAdapter spAdapter;
    /**
     * pondName and pid hold the pond chosen in the spinner. They stay empty and 0 until a
     * selection event arrives.
     */
    private String pondName = "";
    private int pid;

    public static CloseFishPondFragment newInstance() {
        CloseFishPondFragment fragment = new CloseFishPondFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dataManager must be set before initView, which may call findPondList. onCreate runs
        // before onCreateView, so this order holds.
        ComponentHolder.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.close_fish_pool, container, false);
        // Binding comes first because initView uses the bound fields; the matching unbind is in
        // onDestroyView.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        login = CacheManger.getInstance().getLoginInfo(mContext);
        // With no cached login, only a toast is shown and no adapter or listener is attached to
        // any view.
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
        } else {
            spAdapter = new PondAdapter(mContext);
            spPondName.setAdapter(spAdapter);
            spPondName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    List<Pond> dataList = spAdapter.getDataList();
                    // Positions outside the adapter's current list are ignored, leaving the
                    // previous pond selected.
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
            // The pond list is a static cache on HpApplication shared across screens. It is
            // fetched only when null or empty and is otherwise reused without a request.
            if (ValidateUtil.isNull(HpApplication.pondList)) {
                findPondList(login.getFishSiteId());
            } else {
                spAdapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
                spAdapter.notifyDataSetChanged();
            }
            // Each call creates its own picker tied to one text view.
            selectTime(tvCloseStartTime);
            selectTime(tvCloseEndTime);

            imgAddResources.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotoDialog();
                }
            });
            // The grid adapter shares the inherited lists of image Uris, so changes to lists
            // appear after notifyDataSetChanged.
            adapter = new ImageAdapter3(mContext, this, lists);
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With fewer than 9 images, the position just past the last image is treated
                    // as the add slot. With 3 images, a tap at position 3 opens the selector
                    // allowing 9 - 3 = 6 more, while positions 0 to 2 open the viewer.
                    if (lists.size() < 9 && position == lists.size()) {
                        //添加图片
                        LogUtil.e(TAG, "-------> pos = " + position);
                        ImageSelectorActivity.start((Activity) mContext, 9 - lists.size(), 1, true, true, true);
                    } else {
                        Intent it = new Intent(mContext, ShowBigImageActivity.class);
                        Bundle b = new Bundle();
                        // Uris are converted to strings for the bundle, so the viewer receives
                        // plain strings under img_list plus the tapped index under pos.
                        ArrayList<String> imgList = new ArrayList<String>();
                        for (Uri uri : lists) {
                            imgList.add(uri.toString());
                        }
                        // With no images, nothing is opened.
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

    private void findPondList(int siteId) {
        // Only HTTP 200 with status 0 stores the body in the shared cache and refreshes the
        // spinner. Any other code, status or failure is only logged, and the spinner is left
        // unchanged.
        dataManager.findPondList(siteId).enqueue(new Callback<HttpResult<List<Pond>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
                LogUtil.e(TAG, "------> code = " + response.code());
                HttpResult<List<Pond>> res = response.body();
                if (response.code() == 200) {
                    if (res.getStatus() == 0) {
                        HpApplication.pondList = res.getBody();
                        spAdapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
                        spAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<List<Pond>>> call, Throwable t) {
                LogUtil.e(TAG, "----> error = " + t.getMessage());

            }
        });
    }


    private void selectTime(final TextView textView) {
        // Years run from the current year to twenty years later: a picker opened in year Y offers
        // Y through Y + 20, starting on today.
        final TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar  calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is formatted and parsed back as yyyy-MM-dd, then compared with
                // the current instant. Any result before now is refused with a toast, and the text
                // is left as it was.
                Long time = DateUtil.convertStrToLong(DateUtil.getTime(date), "yyyy-MM-dd");
                if (time < System.currentTimeMillis()) {
                    UIHelper.ToastMessage(mContext, "请选择比当前时间长一分钟之后的时间");
                } else {
                    // getCloseStartTime and getCloseEndTime later parse this shown text using the
                    // pattern yyyy-MM-dd HH:mm.
                    textView.setText(DateUtil.getTime(date));
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }


    @Override
    @SuppressLint("SdCardPath")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + "  --->resultCode = " + resultCode);
        // Results other than RESULT_OK are ignored entirely, including the super call.
        if (resultCode == Activity.RESULT_OK) {
            String filePath = null;
            ArrayList<String> images = new ArrayList<>();
            // Request codes select the source: 1 camera, 2 gallery, 3 a video passed back in the
            // uri extra, 66 a list of image paths in outputList. Only 3 and 66 change the form
            // below.
            switch (requestCode) {
                case 1:
                    //拍照
                    String path = "/sdcard/bizchat/" + imageName;

                    break;
                case 2:
                    if (data != null) {
                        Uri imageFilePath = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        //好像是android多媒体数据库的封装接口，具体的看Android文档
                        @SuppressWarnings("deprecation")
                        Cursor cursor = getActivity().getContentResolver().query(imageFilePath, proj, null, null, null);
                        //按我个人理解 这个是获得用户选择的图片的索引值
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        //最后根据索引值获取图片路径
                        String path2 = cursor.getString(column_index);
                        LogUtil.e(TAG, "------> path = " + Uri.fromFile(new File(path2)));
                    }
                    break;
                case 3:
                    // The video's file path and duration come from the media store. If the query
                    // returns no row, filePath stays null and play then does nothing.
                    Uri uri = data.getParcelableExtra("uri");
                    String[] pro = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
                    Cursor cursor = getActivity().getContentResolver().query(uri, pro, null, null, null);
                    int dur = 0;
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        filePath = cursor.getString(columnIndex);
                        dur = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        System.out.println("duration:" + dur);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    LogUtil.e(TAG, "-----filePath = " + filePath + "  dur = " + dur);
                    break;
                case 66:
                    images = (ArrayList<String>) data.getSerializableExtra("outputList");
                    break;
            }

            // New paths are appended after any existing images: with 2 already picked and 3
            // returned, the grid shows 5 and the add icon is hidden.
            if (requestCode == 66) {
                for (String url : images) {
                    lists.add(Uri.fromFile(new File(url)));
                }
                adapter.notifyDataSetChanged();
                gridview.setVisibility(View.VISIBLE);
                imgAddResources.setVisibility(View.GONE);
                tvResDes.setText("添加图片");

            } else if (requestCode == 3) {
                // A video takes the place of the image grid and the add icon.
                videoView.setVisibility(View.VISIBLE);
                gridview.setVisibility(View.GONE);
                imgAddResources.setVisibility(View.GONE);
                tvResDes.setText("添加视频");
                //播放视频
                play(filePath);
            }
            // The base class's handling runs only for successful results, after this fragment's
            // own updates.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void play(final String path) {
        // Empty or null paths are skipped, so videoPath only ever records a path that was actually
        // played.
        if (!StringUtil.isNull(path)) {
            videoPath = path;
            mediaController = new MediaController(getActivity());
            videoView.setVideoPath(path);
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            videoView.requestFocus();
            videoView.start();
            // Once prepared, the player loops the clip; the completion listener also reloads the
            // same path and starts it again.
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

    public String getContent() {
        // Leading and trailing whitespace is trimmed from the typed text.
        return etContent.getText().toString().trim();
    }

    public int getType() {
        // type is inherited from the base class and is not set in this class.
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

    public long getCloseStartTime() {
        // Parses the start field's text as yyyy-MM-dd HH:mm into milliseconds via DateUtil.
        Long time = DateUtil.convertStrToLong(tvCloseStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
        return time;
    }

    public long getCloseEndTime() {
        // Same parsing as the start time, applied to the end field.
        Long time = DateUtil.convertStrToLong(tvCloseEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
        return time;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields for the destroyed layout.
        ButterKnife.unbind(this);
    }

    public void delImg(int pos){
        // Out-of-range positions are ignored. A valid one removes that image and refreshes the
        // grid, so with 4 images delImg(1) leaves 3 and shifts the later ones down.
        if(pos<lists.size()){
            lists.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }
}
