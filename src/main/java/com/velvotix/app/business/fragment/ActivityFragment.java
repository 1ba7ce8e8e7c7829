/*
 * Lets the user compose a post from text plus either images or one recorded video, and exposes the
 * result through getContent, getType, getLists and getVideoPath. A chooser dialog starts either
 * the image selector or the video recorder. Their results arrive in onActivityResult, which either
 * fills the shared Uri list or plays the video, and switches which views are visible. The list is
 * handed to ImageAdapter3 by reference, so each change is followed by notifyDataSetChanged. Views
 * are bound in onCreateView and unbound in onDestroyView, so view-touching methods work only
 * between those two calls.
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
import com.velvotix.app.business.activity.ShowBigImageActivity;
import com.velvotix.app.business.adapter.ImageAdapter3;
import com.velvotix.app.business.base.BaseFragment;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DataManager;
import com.velvotix.app.business.utils.LogUtil;
import com.velvotix.app.business.utils.StringUtil;
import com.velvotix.app.business.utils.ValidateUtil;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ActivityFragment extends BaseFragment {

	private static final String TAG = "PutTheFishFragment";

	@Bind(R.id.et_content)
	EditText etContent;
	@Bind(R.id.tv_res_des)
	TextView tvResDes;
	@Bind(R.id.img_add_resources)
	ImageView imgAddResources;
	@Bind(R.id.gridview)
	GridView gridview;
	@Bind(R.id.video_view)
	VideoView videoView;
	/**
	 * Selected images in display order; the same list object backs the grid adapter and is
	 * returned by getLists.
	 */
	private List<Uri> lists = new ArrayList<>();
	private ImageAdapter3 adapter;
	private MediaController mediaController;

	/**
	 * Request codes matched in onActivityResult, which also handles code 66 carrying an outputList
	 * of file paths.
	 */
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private static final int VIDEO_REQUEST_GALLERY = 3;			// 视频选择
	private String imageName;
	/**
	 * Set when a chooser option is tapped, before any result arrives, and read by callers through
	 * getType.
	 */
	private int type = 2;		// 2  图片   3 视频
	/**
	 * Empty until play accepts a path; after that it holds the last played video for getVideoPath.
	 */
	private String videoPath = "";

	@Inject
	DataManager dataManager;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static ActivityFragment newInstance() {
		ActivityFragment fragment = new ActivityFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.put_the_fish, container, false);
		// Binding must come before initView, which attaches listeners to the bound views.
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
		adapter = new ImageAdapter3(mContext, this, lists);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cell at index lists.size() opens the selector, and only while fewer than
				// nine images are held. The selector is asked for the remaining room: with 3
				// images, tapping position 3 allows 9 - 3 = 6 more.
				if (lists.size() < 9 && position == lists.size()) {
					ImageSelectorActivity.start((Activity) mContext, 9 - lists.size(), 1, true, true, true);
				} else {
					// Any other cell opens the full-size viewer with every image as a Uri string
					// and the tapped index as pos.
					Intent it = new Intent(mContext, ShowBigImageActivity.class);
					Bundle b = new Bundle();
					ArrayList<String> imgList = new ArrayList<>();
					for (Uri uri : lists) {
						imgList.add(uri.toString());
					}
					if (!ValidateUtil.isNull(imgList)) {
						b.putStringArrayList("img_list",imgList);
						b.putInt("pos", position);
						LogUtil.e(TAG, "-------> imgUrl = " + lists.get(position).toString());
						it.putExtras(b);
						startActivity(it);
					}
				}
			}
		});
	}

	private void showPhotoDialog() {
		AlertDialog dlg = new AlertDialog.Builder(mContext).create();
		dlg.show();

		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_social_main);

		TextView tv_xiangj = (TextView) window.findViewById(R.id.tv_content1);
		// The shared dialog layout has three options; here the first is hidden, leaving the album
		// and short-video options.
		tv_xiangj.setVisibility(View.GONE);
		TextView tv_xiangce = (TextView) window.findViewById(R.id.tv_content2);
		tv_xiangce.setText("相册");
		tv_xiangce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marks the post as images and starts the selector with room for nine; imageName
				// gets a fresh timestamp name.
				type = 2;
				imageName = getNowTime() + ".png";
				ImageSelectorActivity.start((Activity) mContext, 9, 1, true, true, true);
				dlg.cancel();
			}
		});

		TextView tvVideo = (TextView) window.findViewById(R.id.tv_video);
		tvVideo.setText("小视频");
		tvVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marks the post as video; the recorder's file path comes back to onActivityResult
				// under VIDEO_REQUEST_GALLERY.
				type = 3;

				Intent intent = new Intent();
				intent.setClass(getActivity(), NewRecordVideoActivity.class);
				startActivityForResult(intent, VIDEO_REQUEST_GALLERY);

				dlg.cancel();
			}
		});
	}

	/**
	 * Reuses the dialog layout with only its first option, relabelled as delete. Tapping it
	 * removes the image at position and refreshes the grid.
	 */
	private void checkDialog(final int position) {
		final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
		dlg.show();

		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_social_main);

		TextView tv_xiangj = (TextView) window.findViewById(R.id.tv_content1);
		TextView tv_c = (TextView) window.findViewById(R.id.tv_content2);
		TextView tv_video = (TextView) window.findViewById(R.id.tv_video);

		tv_c.setVisibility(View.GONE);
		tv_video.setVisibility(View.GONE);

		tv_xiangj.setText("删除");
		tv_xiangj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lists.remove(position);
				adapter.notifyDataSetChanged();
				dlg.cancel();
			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	private String getNowTime() {
		Date date = new Date(System.currentTimeMillis());
		// Month, day, hour, minute, second and millisecond, with no year. For example, 5 March
		// 14:07:09.123 gives 0305140709123. SS pads the milliseconds to at least two digits and
		// prints three when the value needs them.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
		return dateFormat.format(date);
	}

	@Override
	@SuppressLint("SdCardPath")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored entirely, including the call to super.
		if (resultCode == Activity.RESULT_OK) {
			String filePath = null;
			ArrayList<String> images = new ArrayList<>();
			switch (requestCode) {
				case PHOTO_REQUEST_TAKEPHOTO:
					filePath = "/sdcard/bizchat/" + imageName;
					break;
				case PHOTO_REQUEST_GALLERY:
					// 从相册中选择
					if (data != null) {
						// Resolves the picked content Uri to a file path through the MediaStore
						// DATA column, reading the cursor's first row.
						Uri imageFilePath = data.getData();
						String[] proj = {MediaStore.Images.Media.DATA};
						Cursor cursor = getActivity().getContentResolver().query(imageFilePath, proj, null, null, null);
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						cursor.moveToFirst();
						String path = cursor.getString(column_index);
						LogUtil.e(TAG, "------> path = " + Uri.fromFile(new File(path)));

					}
					break;
				case VIDEO_REQUEST_GALLERY:
					// The recorder returns the video's file path.
					filePath = data.getStringExtra(NewRecordVideoActivity.KEY_FILE_PATH);
					LogUtil.e(TAG,"-----filePath = " + filePath);
					break;
				case 66:
					// Code 66 carries a list of file path strings under outputList.
					images = (ArrayList<String>) data.getSerializableExtra("outputList");
					break;
			}
			// Returned images are appended to those already held: 2 held plus 3 returned gives 5.
			// The grid then takes the place of the add button.
			if (requestCode == 66) {
				for (String url : images) {
					lists.add(Uri.fromFile(new File(url)));
				}
				adapter.notifyDataSetChanged();
				gridview.setVisibility(View.VISIBLE);
				imgAddResources.setVisibility(View.GONE);
				tvResDes.setText("添加图片");
			} else if (requestCode == VIDEO_REQUEST_GALLERY) {
				// A video replaces the grid: the video view becomes visible, the grid and add
				// button are hidden, and playback starts from the returned path.
				videoView.setVisibility(View.VISIBLE);
				gridview.setVisibility(View.GONE);
				imgAddResources.setVisibility(View.GONE);
				tvResDes.setText("添加视频");
				play(filePath);
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void play(final String path) {
		// A null or empty path does nothing, so videoPath keeps its earlier value.
		if (!StringUtil.isNull(path)) {
			videoPath = path;
			mediaController = new MediaController(getActivity());
			videoView.setVideoPath(path);
			videoView.setMediaController(mediaController);
			mediaController.setMediaPlayer(videoView);
			videoView.requestFocus();
			videoView.start();
			// Once the player is prepared it starts and loops. The completion listener reloads the
			// same path and starts it again as a second way to repeat.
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

	/**
	 * Returns the live list, not a copy. Changes made by callers alter the grid's data but appear
	 * only after notifyDataSetChanged.
	 */
	public List<Uri> getLists() {
		return lists;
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

	/**
	 * Positions at or past the end are ignored; otherwise the image is removed and the grid is
	 * refreshed.
	 */
	public void delImg(int pos) {
		if (pos < lists.size()) {
			lists.remove(pos);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields; view-touching methods must not run again until
		// onCreateView binds a new view.
		ButterKnife.unbind(this);
	}
}
