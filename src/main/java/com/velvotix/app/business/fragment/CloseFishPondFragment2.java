/*
 * Provides a form for closing a fish pond: a pond chosen from a spinner, start and end dates from
 * date pickers, a text note, and either up to nine images shown in a grid or one video played in a
 * loop. Views are bound in onCreateView, then initView fills the spinner from a shared static pond
 * list or from the server and attaches the pickers and click listeners. Results from the image
 * selector, the preview screen and the video picker come back through onActivityResult, which
 * switches the form between image mode and video mode. The public getters expose the collected
 * values, with the grid's add tile filtered out of the image list.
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

public class CloseFishPondFragment2 extends BasePublishFragment{

    private static final String TAG = "CloseFishPondFragment";
    private PondAdapter spAdapter;
    /**
     * Filled by injection in onCreate; findPondList needs it, so injection must happen before
     * onCreateView runs.
     */
    @Inject
    DataManager dataManager;
    private static final int REQUEST_PREVIEW_CODE = 20;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.sp_pond_name)
    Spinner spPondName;
    @Bind(R.id.tv_close_start_time)
    TextView tvCloseStartTime;
    @Bind(R.id.tv_close_end_time)
    TextView tvCloseEndTime;
    @Bind(R.id.tv_res_des)
    TextView tvResDes;
    @Bind(R.id.img_add_resources)
    ImageView imgAddResources;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.video_view)
    VideoView videoView;
    private Login login;
    /**
     * Stays empty until play receives a non-empty path; returned by getVideoPath.
     */
    private String videoPath = "";
    private MediaController mediaController;
    /**
     * pondName and pid are updated only by the spinner listener and keep their initial values
     * until a pond is selected.
     */
    private String pondName = "";
    private int pid;
    /**
     * Grid contents: the chosen image paths followed by one "000000" entry that draws the add
     * tile. loadAdpater rebuilds this list, and the GridAdapter holds this same list object, so a
     * change made through either one is seen by the other.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private GridAdapter gridAdapter;
    private InputMethodManager mInputMethodManager;

    public static CloseFishPondFragment2 newInstance() {
        CloseFishPondFragment2 fragment = new CloseFishPondFragment2();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView calls initView, which may use dataManager
        // through findPondList.
        ComponentHolder.getAppComponent().inject(this);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.close_fish_pool, container, false);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Reads the cached login first; without it the method returns after a toast, leaving the
     * spinner without an adapter and the date fields, add button and grid without listeners.
     */
    private void initView() {
        login = CacheManger.getInstance().getLoginInfo(mContext) ;
        if(login == null){
            UIHelper.ToastMessage(mContext,"登录信息缺失,请重新登录");
            return ;
        }
        spAdapter = new PondAdapter(mContext);
        spPondName.setAdapter(spAdapter);
        spPondName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<Pond> dataList = spAdapter.getDataList();
                // The position is checked against the adapter's data, so a position past the end
                // of the list leaves the previous selection untouched.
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

        // The pond list is kept in a static on HpApplication, so it is fetched only when
        // ValidateUtil.isNull reports it absent; otherwise the cached list fills the adapter
        // directly.
        if (ValidateUtil.isNull(HpApplication.pondList)) {
            findPondList(login.getFishSiteId());
        } else {
            spAdapter.addOrReplaceData(HpApplication.pondList, SearchTypeEnum.NEW);
            spAdapter.notifyDataSetChanged();
        }
        selectTime(tvCloseStartTime);
        selectTime(tvCloseEndTime);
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
                if ("000000".equals(imgs)) {//选择图片
                    LogUtil.e(TAG, "------> imgs = " + imgs);
                    // imagePaths still holds the add tile here, so the limit counts it back in:
                    // with 3 images plus the tile the size is 4, and the selector allows 9 - 4 + 1
                    // = 6 more, keeping the total at nine.
                    int selectSize = (9 - imagePaths.size()) + 1;
                    ImageSelectorActivity.start((Activity) mContext, selectSize, 1, true, true, true);
                } else {
                    // The tile is dropped before preview; because loadAdpater always puts it last,
                    // the clicked position still points at the same image in imgList.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (String url : imagePaths) {
                        if (!url.contains("000000")) {
                            imgList.add(url);
                        }
                    }

                    if (imgList.size() != 0) {
                        PhotoPreviewIntent intent = new PhotoPreviewIntent(mContext);
                        intent.setCurrentItem(position);
                        intent.setPhotoPaths(imgList);
                        startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                    }
                }
            }
        });


    }

    /**
     * Asynchronous: the result replaces both the static cache and the spinner data only when the
     * HTTP code is 200 and the body status is 0; a failure is only logged, leaving the spinner as
     * it was.
     */
    private void findPondList(int siteId) {
        dataManager.findPondList(siteId).enqueue(new Callback<HttpResult<List<Pond>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<Pond>>> call, Response<HttpResult<List<Pond>>> response) {
                LogUtil.e(TAG, "------> code = " + response.code());

                HttpResult<List<Pond>> body = response.body();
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

    /**
     * Each call builds its own picker, so the start and end fields keep separate pickers; the
     * range runs from the current year to twenty years later and the picker opens at the current
     * date.
     */
    private void selectTime(final TextView textView) {
        //时间选择器
        final TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // The picked date is formatted and parsed back with yyyy-MM-dd, the pattern
                // getCloseStartTime and getCloseEndTime also use; a value earlier than now is
                // refused with a toast and the field keeps its old text.
                Long time = DateUtil.convertStrToLong(DateUtil.getTime(date), "yyyy-MM-dd");
                if(time < System.currentTimeMillis()){
                    UIHelper.ToastMessage(mContext,"请选择比当前时间长一分钟之后的时间");
                    return ;
                }

                textView.setText(DateUtil.getTime(date));
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pvTime.show();
                // Hides the soft keyboard, which can still be open from etContent, so it does not
                // cover the picker.
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

    }


    @SuppressLint("SdCardPath")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "-----> requestCode = " + requestCode + "  --->resultCode = " + resultCode);

        // Only result code -1 is handled; any other result, such as a cancel, leaves the form
        // unchanged.
        if (resultCode == -1) {
            String filePath = null;
            int duration = 0;
            switch (requestCode) {
                case 3://视频
                    Uri uri = data.getParcelableExtra("uri");// 文件的Uri
                    // Queries the returned content Uri for file path and duration; filePath stays
                    // null if the cursor is null or empty, in which case play skips playback while
                    // the layout still switches to video mode.
                    String[] projects = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
                    Cursor cursor = getActivity().getContentResolver().query(uri, projects, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        System.out.println("duration:" + duration);
                    }
                    if (cursor != null) cursor.close();

                    LogUtil.e(TAG, "-----filePath = " + filePath + "  dur = " + duration);

                    // Video mode: the grid and the add button are hidden so images and video are
                    // never shown together.
                    videoView.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                    imgAddResources.setVisibility(View.GONE);
                    tvResDes.setText("添加视频");
                    play(filePath);
                    break;
                // The returned list is appended to a copy of imagePaths before loadAdpater clears
                // imagePaths, so earlier picks survive; the old add tile inside the copy is moved
                // to the end by loadAdpater.
                case 66:
                    ArrayList<String> pcSelects = (ArrayList<String>) data.getSerializableExtra("outputList");
                    Log.d(TAG, "list: list = [" + pcSelects.size());
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.addAll(imagePaths);
                    pathList.addAll(pcSelects);
                    loadAdpater(pathList);

                    break;

                // The list the preview screen returns under preview_result replaces the grid
                // contents entirely.
                case REQUEST_PREVIEW_CODE:
                    // 图片预览
                    ArrayList<String> ListExtra = data.getStringArrayListExtra("preview_result");
                    Log.d(TAG, "ListExtra: ListExtra = [" + ListExtra.size());
                    loadAdpater(ListExtra);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Does nothing for an empty path. Otherwise records the path for getVideoPath and links a new
     * MediaController and the VideoView in both directions; once prepared the player starts and is
     * set to loop, and the completion listener sets the same path again and restarts.
     */
    private void play(final String path) {
        if (!StringUtil.isNull(path)) {
            videoPath = path;
            mediaController = new MediaController(getActivity());
            videoView.setVideoPath(path);//指定要播放的视频
            videoView.setMediaController(mediaController);//为VideoView指定控制器
            mediaController.setMediaPlayer(videoView);//为控制器指定要控制的VideoView
            videoView.requestFocus();//设置VideoView获得焦点
            videoView.start();//播放视频
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.setLooping(true);//设置循环播放视频
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(path);//指定要播放的视频
                    videoView.start();//播放视频
                }
            });
        }

    }

    /**
     * Returns a new list without any entry containing "000000", so callers never see the add tile;
     * before any selection the result is empty.
     */
    public List<String> getLists() {
        ArrayList<String> imgList = new ArrayList<>();
        for (String url : imagePaths) {
            if (!url.contains("000000")) {
                imgList.add(url);
            }
        }
        return imgList;
    }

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
     * Parses the field text with yyyy-MM-dd, the same pattern the picker listener checks against.
     */
    public long getCloseStartTime() {
        Long time = DateUtil.convertStrToLong(tvCloseStartTime.getText().toString().trim(),"yyyy-MM-dd");
        return time;
    }

    public long getCloseEndTime() {
        Long time = DateUtil.convertStrToLong(tvCloseEndTime.getText().toString().trim(),"yyyy-MM-dd");
        return time;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * ButterKnife.unbind nulls the bound view fields, and imagePaths is cleared so a recreated
     * view starts with no images.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if(!ValidateUtil.isNull(imagePaths)){
            imagePaths.clear();
        }
    }

    public void delImg(int pos) {
        if (pos < lists.size()) {
            lists.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Rebuilds the grid from paths: imagePaths is cleared, one "000000" entry is removed from
     * paths and one appended, so the add tile always ends up last, e.g. [a, 000000, b] becomes [a,
     * b, 000000]. The caller's list itself is changed. The form then switches to image mode,
     * hiding the add button and the video, and the JSON array only feeds a log line.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        if (paths.contains("000000")) {
            paths.remove("000000");
        }
        paths.add("000000");
        imagePaths.addAll(paths);
        gridAdapter = new GridAdapter(imagePaths);
        gridview.setAdapter(gridAdapter);
        gridview.setVisibility(View.VISIBLE);
        imgAddResources.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        tvResDes.setText("添加图片");

        try {
            JSONArray obj = new JSONArray(imagePaths);
            LogUtil.e(TAG, "-------> imgPaths = " + obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Ten entries means nine images plus the add tile; removing the last entry drops the
            // tile so a full grid offers no add slot, and since listUrls is imagePaths itself, the
            // tile leaves imagePaths too.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(mContext);
        }

        public int getCount() {
            return listUrls.size();
        }

        public String getItem(int position) {
            return listUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row reuses the holder stored in its tag instead of looking up the
            // ImageView again.
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_image, parent,
                        false);
                holder.image = (ImageView) convertView
                        .findViewById(R.id.imageView);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);

            // The add tile shows a fixed icon; every other entry loads through Glide, with img_df
            // as both placeholder and error image.
            if (path.equals("000000")) {
                holder.image.setImageResource(R.drawable.icon_add);
            } else {
                Glide.with(mContext)
                        .load(path)
                        .placeholder(R.drawable.img_df)
                        .error(R.drawable.img_df)
                        .centerCrop()
                        .crossFade()
                        .into(holder.image);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
        }
    }

}
