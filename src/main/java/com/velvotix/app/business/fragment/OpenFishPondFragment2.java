/*
 * A publishing screen for opening a pond. The user picks a pond from a spinner, chooses an opening
 * date no earlier than now, and attaches either photos or one video. The pond list comes from a
 * shared static cache or, if that is empty, from a network call that then fills the cache. Photos
 * live in `imagePaths`, which always ends with a "000000" marker entry that the grid draws as an
 * "add" tile. Results from the image selector, the photo preview and the video picker arrive in
 * onActivityResult and rebuild the grid or start video playback. Public getters expose the chosen
 * values to the caller that submits the form.
 */
package com.velvotix.app.business.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.bumptech.glide.Glide;
import com.velvotix.app.business.HpApplication;
import com.velvotix.app.business.R;
import com.velvotix.app.business.adapter.PondAdapter;
import com.velvotix.app.business.bean.HttpResult;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.cache.CacheManger;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.preview.PhotoPreviewIntent;
import com.velvotix.app.business.utils.DateUtil;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.UIHelper;
import com.velvotix.app.business.utils.ValidateUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开塘
 * Use the {@link OpenFishPondFragment2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OpenFishPondFragment2 extends BasePublishFragment {

    private static final String TAG = "OpenFishPondFragment";

    /**
     * Request code passed to the photo preview; onActivityResult matches it to take back the
     * edited photo list.
     */
    private static final int REQUEST_PREVIEW_CODE = 20;

    @Inject
    DataManager dataManager;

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
    GridView gridview;

    private GridAdapter gridAdapter;

    @Bind(R.id.video_view)
    VideoView videoView;

    private MediaController mediaController;
    /**
     * Set only by play, and only for a non-empty path, so it stays "" until a video is picked.
     */
    private String videoPath = "";
    /**
     * pondName and pid are filled by the spinner's selection listener and keep their defaults
     * until a pond is selected.
     */
    private String pondName = "";

    private PondAdapter spAdapter;
    private InputMethodManager mInputMethodManager;
    private TimePickerView pvTime;
    private Login login;
    private int pid; //养殖塘id
    /**
     * Chosen photo paths followed by the "000000" marker; the grid adapter holds this same list,
     * so changes made through either one affect both.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();


    public static OpenFishPondFragment2 newInstance() {
        OpenFishPondFragment2 fragment = new OpenFishPondFragment2();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so `dataManager` is already set when
        // initView may call findPondList.
        ComponentHolder.getAppComponent().inject(this);
        mInputMethodManager = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.open_fish_pool, container, false);
        // Binding must come before initView, which sets adapters and listeners on the bound views.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    private void initView(View view) {
        login = CacheManger.getInstance().getLoginInfo(mContext);
        // Without login info the method returns early, so no spinner adapter, date picker or click
        // listeners are set up.
        if (login == null) {
            UIHelper.ToastMessage(mContext, "登录信息缺失,请重新登录");
            return;
        }

        spAdapter = new PondAdapter(mContext);
        spPondName.setAdapter(spAdapter);
        spPondName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is checked against the adapter's list so a stale or out-of-range
                // index is ignored rather than throwing.
                List<Pond> dataList = spAdapter.getDataList();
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

        // HpApplication.pondList is shared app-wide, so the network fetch runs only while that
        // cache is empty.
        if (ValidateUtil.isNull(HpApplication.pondList)) {
            findPondList(login.getFishSiteId());
        } else {
            spAdapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
            spAdapter.notifyDataSetChanged();
        }

        selectTime();

        imgAddResources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String imgs = (String) parent.getItemAtPosition(position);
                // The marker is the last cell, so tapping it opens the selector with room for the
                // remaining photos. For example, 3 photos plus the marker gives size 4, and 9 - 4
                // + 1 = 6 = 9 - 3 more.
                if ("000000".equals(imgs)) {// 点击末尾项 启动图片选择器
                    LogUtil.e(TAG, "------> imgs = " + imgs);
                    ImageSelectorActivity.start((Activity) mContext, 9 - imagePaths.size() + 1,
                            1, true, true, true);

                } else {
                    // The preview gets the list without the marker; because the marker is last,
                    // `position` still points at the same photo.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (String url: imagePaths) {
                        if (!url.contains("000000")) {
                            imgList.add(url);
                        }
                    }
                    if (imgList.size() == 0) {
                        return;
                    }
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imgList);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
    }

    private void findPondList(int fishSiteId) {
        dataManager.findPondList(fishSiteId)
                .enqueue(new Callback<HttpResult<List<Pond>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
                        LogUtil.e(TAG, "------> code = " + response.code());
                        HttpResult<List<Pond>> body = response.body();
                        // The `&&` short-circuits, so the body is only read for HTTP 200, and only
                        // status 0 replaces the cache and the spinner data. Any other result, or a
                        // failure, is only logged and leaves the spinner as it was.
                        if (response.code() == 200 && body.getStatus() == 0) {
                            HpApplication.pondList = body.getBody();
                            spAdapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
                            spAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<List<Pond>>> call, Throwable t) {
                        LogUtil.e(TAG, "----> error = " + t.getMessage());
                    }
                });

    }

    private void selectTime() {
        //时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The picker offers years from the current one to twenty years ahead, starting at today.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The picked date is formatted, parsed back with the "yyyy-MM-dd" pattern, and
                // compared with the current time. A date whose parsed value is before now triggers
                // a toast and leaves tvOpenTime unchanged.
                Long time = DateUtil.convertStrToLong(DateUtil.getTime(date), "yyyy-MM-dd");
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
                // The soft keyboard is hidden so it does not cover the picker that was just shown.
                pvTime.show();
                //隐藏输入法
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
        // After unbind the view fields are null. Clearing `imagePaths` keeps a recreated view from
        // starting with the old photos.
        ButterKnife.unbind(this);
        if (!ValidateUtil.isNull(imagePaths)) {
            imagePaths.clear();
        }
    }

    @SuppressLint("SdCardPath")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + "  --->resultCode = " + resultCode);
        // Every branch, including the call to super, runs only for RESULT_OK; cancelled or failed
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {// result is -1
            String filePath = null;
            int dur = 0;
            ArrayList<String> imgsList = new ArrayList<> ();
            switch (requestCode) {
                case REQUEST_PREVIEW_CODE://预览图片返回数据
                    // The preview hands back its possibly shortened photo list, which replaces the
                    // current one through loadAdpater.
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;

                case 3://视频
                    Uri uri = data.getParcelableExtra("uri");// reslut 是调用finish后返回的数据
                    String[] projects = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION};
                    // The picked video's URI is queried for its file path and duration. If the
                    // cursor is null or empty, filePath stays null, so play does nothing but the
                    // video layout is still shown.
                    Cursor cursor = getActivity().getContentResolver().query(uri, projects, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                        dur = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION));
                        System.out.println("duration:" + dur);
                    }
                    if (cursor != null)
                        cursor.close();
                    LogUtil.e(TAG, "-----filePath = " + filePath + "  dur = " + dur);
                    // Switching to video hides the photo grid and the add button and relabels the
                    // resource area.
                    videoView.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                    imgAddResources.setVisibility(View.GONE);
                    tvResDes.setText("添加视频");
                    play(filePath);
                    break;

                case 66:// 图片选择, 追加到已选图片之后
                    ArrayList<String> list2 = (ArrayList<String>) data.getSerializableExtra("outputList");
                    Log.d(TAG, "list: list = [" + list2.size());
                    // New selections are appended after the existing ones; the marker copied in
                    // from `imagePaths` is moved to the end by loadAdpater.
                    imgsList.addAll(imagePaths);
                    imgsList.addAll(list2);
                    loadAdpater(imgsList);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void play(final String path) {
        // An empty path leaves `videoPath` and the player as they were.
        if (!StringUtil.isNull(path)) {
            videoPath = path;
            mediaController = new MediaController(getActivity());
            videoView.setVideoPath(path);
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            videoView.requestFocus();
            videoView.start();
            // Once prepared, the player starts and loops; the completion listener also reloads and
            // restarts the same path.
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

    public List<String> getLists() {
        // Returns the photos without the marker. The filter tests for containment rather than
        // equality, so any path containing "000000" is left out.
        ArrayList<String> imgList = new ArrayList<>();
        for (String url: imagePaths) {
            if (!url.contains("000000")) {
                imgList.add(url);
            }
        }
        return imgList;
    }

    public String getContent() {
        // Text is trimmed, so input made only of whitespace comes back as "".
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

    public long getOpenPondTime() {
        // Reads the date back from the label text set by the picker, using the same "yyyy-MM-dd"
        // pattern.
        Long time = DateUtil.convertStrToLong(tvOpenTime.getText().toString().trim(), "yyyy-MM-dd");
        return time;
    }

    public void delImg(int pos) {
        if (pos < lists.size()) {
            lists.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadAdpater(ArrayList<String> imgsList) {
        // Rebuilds `imagePaths` from `imgsList` so the marker appears exactly once, at the end.
        // For example, [a, 000000] plus a new selection [b] becomes [a, 000000, b], then [a, b],
        // then [a, b, 000000]. remove drops only the first marker.
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        if (imgsList.contains("000000")) {
            imgsList.remove("000000");
        }
        imgsList.add("000000");
        imagePaths.addAll(imgsList);
        // A new adapter is created on each load, and the grid replaces the single add button.
        gridAdapter = new GridAdapter(imagePaths);
        gridview.setAdapter(gridAdapter);
        gridview.setVisibility(View.VISIBLE);
        imgAddResources.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        tvResDes.setText("添加图片");

        try {
            // The list is converted to JSON only to log it; a conversion error is printed and does
            // not affect the grid.
            JSONArray obj = new JSONArray(imagePaths);
            LogUtil.e(TAG, "-------> imgPaths = " + obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid adapter over the shared photo list, which draws the marker as an add icon and every
     * other entry as an image.
     */
    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Ten entries means nine photos plus the marker, so the marker is removed. This hides
            // the add tile once the limit is reached and also removes the marker from `imagePaths`
            // itself.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size()-1);
            }
            inflater = LayoutInflater.from(mContext);
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int i) {
            return listUrls.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflated rows are reused through a ViewHolder stored in the view's tag, so
            // findViewById runs once per row view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent, false);
                holder.image = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String path = listUrls.get(position);
            if (path.equals("000000")) {
                holder.image.setImageResource(R.drawable.icon_add);
            } else {
                // Glide loads the path centre-cropped, showing the default image while loading and
                // on error.
                Glide.with((Context) mContext).load(path).placeholder(R.drawable.img_df).error(R.drawable.img_df).centerCrop().crossFade().into(holder.image);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }
}
