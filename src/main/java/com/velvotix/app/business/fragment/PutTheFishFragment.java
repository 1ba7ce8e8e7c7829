/*
 * Lets the user attach either up to nine picked images or one recorded video, plus a text, and
 * exposes them through getters for the hosting screen. The add icon opens a dialog that starts
 * either the image selector or the video recorder. Their results return through onActivityResult,
 * which appends image paths to lists or plays the video, and switches which views are visible.
 * lists is shared with the grid adapter, so each change is followed by notifyDataSetChanged. type
 * and video_path keep the last chosen mode and video for getType and getVideoPath.
 */
package com.velvotix.app.business.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.NewRecordVideoActivity;
import com.velvotix.app.business.adapter.ImageAdapter3;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PutTheFishFragment extends BaseFragment {

    private static final String TAG = "PutTheFishFragment";
    /**
     * Live list of picked image URIs. The same instance goes to ImageAdapter3 and is returned by
     * getLists, so the grid and callers see every change.
     */
    private List<Uri> lists = new ArrayList<>();

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_res_des)
    TextView tvResDes;
    @Bind(R.id.img_add_resources)
    ImageView imgAddResources;
    @Bind(R.id.gridview)
    GridView gridview;

    @Inject
    DataManager dataManager;
    @Bind(R.id.video_view)
    VideoView videoView;
    /**
     * Replaced by a new controller on each play call with a usable path.
     */
    private MediaController mediaController;

    public static PutTheFishFragment newInstance() {
        PutTheFishFragment fragment = new PutTheFishFragment();
        return fragment;
    }

    public PutTheFishFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind has to come before initView, because initView dereferences the bound
        // views. The component injection fills dataManager.
        View view = inflater.inflate(R.layout.put_the_fish, container, false);
        ButterKnife.bind(this, view);
        ComponentHolder.getAppComponent().inject(this);
        initView(view);
        return view;
    }

    private void initView(View view) {
        imgAddResources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });

        // The adapter receives this fragment and the very same list object, so removals through
        // delImg show up after notifyDataSetChanged.
        adapter = new ImageAdapter3(mContext, this, lists);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the position equal to the list size reacts, and only while fewer
                // than nine images are held; the selector is then asked for the remaining quota.
                // With three images, tapping position 3 opens it with a limit of 6, while
                // positions 0 to 2 do nothing here.
                if (lists.size() < 9){
                    if (position == lists.size()) {
                        ImageSelectorActivity.start((Activity) mContext, 9 - lists.size(), ImageSelectorActivity.MODE_MULTIPLE, true, true, true);
                    }
                }
            }
        });
    }

    private void showPhotoDialog() {
        // Reuses the dialog_social_main layout: the first entry is hidden, the second starts the
        // image selector and the third starts the video recorder.
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_social_main);

        TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
        tv_paizhao.setVisibility(View.GONE);

        TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
        tv_xiangce.setText("相册");
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records gallery mode for getType and a fresh time-based image name, then starts
                // the selector with a limit of nine.
                type = PHOTO_REQUEST_GALLERY;
                imageName = getNowTime() + ".png";
                ImageSelectorActivity.start((Activity) mContext, 9, ImageSelectorActivity.MODE_MULTIPLE, true, true, true);
                dlg.cancel();
            }
        });

        TextView tvVideo = (TextView) window.findViewById(R.id.tv_video);
        tvVideo.setText("小视频");
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records video mode for getType. The recorder's result returns to
                // onActivityResult under VIDEO_REQUEST_GALLERY.
                type = VIDEO_REQUEST_GALLERY;
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewRecordVideoActivity.class);
                startActivityForResult(intent, VIDEO_REQUEST_GALLERY);
                dlg.cancel();
            }
        });

    }


    private void checkDialog(final int position) {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();

        dlg.setCanceledOnTouchOutside(true);
        dlg.show();


        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_social_main);

        TextView tv_paizhao = (TextView) window.findViewById(R.id.tv_content1);
        tv_paizhao.setText("看大图");
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setDataAndType(lists.get(position), "image/*");
                startActivity(it);
                dlg.cancel();
            }
        });

        TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
        TextView tvVideo = (TextView) window.findViewById(R.id.tv_video);
        tvVideo.setVisibility(View.GONE);
        tv_xiangce.setText("删除");
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lists.remove(position);
                adapter.notifyDataSetChanged();
                dlg.cancel();
            }
        });

    }



    /**
     * 获取当前时间
     */
    @SuppressLint("SimpleDateFormat")
    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern gives month, day, hour, minute, second and milliseconds. SS pads to at least
        // two digits but does not cut, so 7 ms gives "07" and 123 ms gives "123", which makes the
        // result 12 or 13 digits long.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }


    /**
     * 处理返回数据接口（回调）
     */
    @Override
    @SuppressLint("SdCardPath")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG,"------> requestCode = " + requestCode + "   resultCode = " + resultCode);
        // -1 is Activity.RESULT_OK. Any other result returns here, before super.onActivityResult
        // is reached.
        if (resultCode != -1) return;
        Uri orgUri;
        String path = null;
        String filePath = null;
        ArrayList<String> images = new ArrayList<>();
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:// 拍照
                // 设置文件保存路径
                String imgPath = "/sdcard/bizchat/" + imageName;
                break;
            case PHOTO_REQUEST_GALLERY:// 从相册返回

                // 取得相册中的图片
                if (data != null) {

                    Uri imageFilePath = data.getData();
                    // 通过uri得到图片绝对路径
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(imageFilePath, proj, null,
                            null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(column_index);

                    orgUri = Uri.fromFile(new File(path));

                    LogUtil.e(TAG,"------> path = " + orgUri);
                }
                break;
            case REQUEST_IMAGE:
                // The selector returns a serializable list of file paths under EXTRA_RESULT.
                images = (ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.EXTRA_RESULT);
                break;
            case VIDEO_REQUEST_GALLERY:
                // The recorder returns the video's file path.
                filePath = data.getStringExtra(NewRecordVideoActivity.KEY_FILE_PATH);
                LogUtil.e(TAG, "-----filePath = " + filePath);
                break;
            default:
                break;
        }

        // Picked paths are appended to what is already there, and then the grid takes the place of
        // the add icon. For example, two held images plus three new paths leave five entries.
        if (requestCode == REQUEST_IMAGE) {
            for (String url : images) {
                lists.add(Uri.fromFile(new File(url)));
            }
            adapter.notifyDataSetChanged();
            gridview.setVisibility(View.VISIBLE);
            imgAddResources.setVisibility(View.GONE);
            tvResDes.setText("添加图片");
        }else if (requestCode == VIDEO_REQUEST_GALLERY){
            videoView.setVisibility(View.VISIBLE);
            gridview.setVisibility(View.GONE);
            imgAddResources.setVisibility(View.GONE);
            tvResDes.setText("添加视频");
            play(filePath);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Path of the last video given to play. It stays empty until one is played and is what
     * getVideoPath returns.
     */
    private String video_path = "";
    private void play(final String path){
        // Only a path that StringUtil.isNull does not flag is stored and played.
        if (!StringUtil.isNull(path)){
            video_path = path;
            // The controller and the video view are linked both ways, so the on-screen controls
            // drive playback.
            mediaController = new MediaController(getActivity());
            videoView.setVideoPath(path);
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
            videoView.requestFocus();
            videoView.start();
            // Once prepared, the player starts and loops, so the clip repeats.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.setLooping(true);
                }
            });


            // On completion the same path is reloaded and started again.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.setVideoPath(path);
                    videoView.start();
                }
            });
        }

    }


    private ImageAdapter3 adapter;
    /**
     * Request codes that tell results apart in onActivityResult. The gallery code is also the
     * starting value of type.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int VIDEO_REQUEST_GALLERY = 3;
    /**
     * Set from getNowTime when the gallery entry is chosen.
     */
    private String imageName;// 图片名称

    public List<Uri> getLists(){
        return lists;
    }


    public String getContent() {
        // Leading and trailing whitespace never reaches callers.
        return etContent.getText().toString().trim();
    }

    public int getType() {
        return type;
    }
    /**
     * Last chosen attachment mode. It stays PHOTO_REQUEST_GALLERY until the video entry is picked.
     */
    private int type = PHOTO_REQUEST_GALLERY;

    public String getVideoPath() {
        return video_path;
    }

    // request code of the image selector result
    private static final int REQUEST_IMAGE = 66;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void delImg(int pos){
        // Positions at or past the end are ignored. A valid position shrinks the shared list and
        // refreshes the grid; for example, removing position 1 of three moves the third image to
        // position 1.
        if (pos < lists.size()){
            lists.remove(pos);
            adapter.notifyDataSetChanged();
        }
    }
}
