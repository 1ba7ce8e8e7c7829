/*
 * Shared state and the media picker for publish-style tabs. showPhotoDialog lets the user pick
 * images or record a video and stores the choice in type. Subclasses keep the picked items in
 * lists and show them through adapter. Images come back through ImageSelectorActivity and videos
 * through onActivityResult with VIDEO_REQUEST_GALLERY; this class handles neither result itself.
 */
package com.velvotix.app.business.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.activity.NewRecordVideoActivity;
import com.velvotix.app.business.adapter.ImageAdapter3;
import com.velvotix.app.business.base.BaseFragment;
import com.yongchun.library.view.ImageSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the tab fragments of the publish and coupon screens: the picked images (lists, shown by
 * adapter), the media kind of the post (type: 2 images, 3 video) and the album / short-video
 * choice that the open and close pond tabs show, as ActivityFragment does for itself.
 */
public abstract class BasePublishFragment extends BaseFragment {
    /**
     * These two values serve both as request codes and as the type marker, so type always equals
     * the request code of the last picker opened.
     */
    protected static final int PHOTO_REQUEST_GALLERY = 2;
    protected static final int VIDEO_REQUEST_GALLERY = 3;

    protected List<Uri> lists = new ArrayList<>();
    protected ImageAdapter3 adapter;
    protected String imageName;
    /**
     * Starts at images, so a post where the user made no picker choice counts as an image post.
     */
    protected int type = PHOTO_REQUEST_GALLERY;

    /**
     * Call only while the fragment is attached: it casts mContext to Activity for the image picker
     * and uses getActivity for the video screen.
     */
    protected void showPhotoDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        // show comes first because AlertDialog installs its own layout when it is first shown,
        // which would replace any content set earlier.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_social_main);

        // The layout's first row is hidden, leaving only the album and video rows.
        window.findViewById(R.id.tv_content1).setVisibility(View.GONE);
        TextView tvAlbum = (TextView) window.findViewById(R.id.tv_content2);
        tvAlbum.setText("相册");
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = PHOTO_REQUEST_GALLERY;
                // Pattern MMddHHmmssSS gives month, day, time and milliseconds. For example, 5
                // March 14:08:09.123 gives 0305140809123.png.
                imageName = new SimpleDateFormat("MMddHHmmssSS").format(new Date()) + ".png";
                // Opens the multi-select picker with at most 9 images. The picker is handed the
                // host activity rather than this fragment.
                ImageSelectorActivity.start((Activity) mContext, 9, ImageSelectorActivity.MODE_MULTIPLE, true, true, true);
                dlg.cancel();
            }
        });
        TextView tvVideo = (TextView) window.findViewById(R.id.tv_video);
        tvVideo.setText("小视频");
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = VIDEO_REQUEST_GALLERY;
                // Started from the fragment itself, so the recorded video comes back to this
                // fragment's onActivityResult with request code 3.
                startActivityForResult(new Intent(getActivity(), NewRecordVideoActivity.class), VIDEO_REQUEST_GALLERY);
                dlg.cancel();
            }
        });
    }
}
