/*
 * Connects each view field of PublishAdapter.ViewHolder to its widget in an inflated row and
 * clears those fields again. ButterKnife.bind, called from the holder's constructor, reaches bind
 * with a Finder that looks each id up under the source view. unbind nulls the same eleven fields
 * that bind filled.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class PublishAdapter$ViewHolder$$ViewBinder<T extends com.velvotix.app.business.fishtool.adapter.PublishAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView and then passed to castView, which casts it to the
   * declared type of the target field. The quoted string names that field. If the row lacks the
   * id, or the widget has another type, the bind fails there and the string points at the field at
   * fault.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.rl_content_del, "field 'rlContentDel'");
    target.rlContentDel = finder.castView(view, R.id.rl_content_del, "field 'rlContentDel'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.rl_photo_del, "field 'rlPhotoDel'");
    target.rlPhotoDel = finder.castView(view, R.id.rl_photo_del, "field 'rlPhotoDel'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.img_video, "field 'imgVideo'");
    target.imgVideo = finder.castView(view, R.id.img_video, "field 'imgVideo'");
    view = finder.findRequiredView(source, R.id.rl_video_del, "field 'rlVideoDel'");
    target.rlVideoDel = finder.castView(view, R.id.rl_video_del, "field 'rlVideoDel'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    // The widget under video_view must really be a VideoView, since the holder drives playback
    // through that field; castView turns a mismatch into an error at bind time rather than later.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
  }

  /**
   * Sets all eleven fields back to null, so a holder that outlives its row no longer keeps that
   * row's widgets reachable.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.rlContentDel = null;
    target.rlContent = null;
    target.imgPhoto = null;
    target.rlPhotoDel = null;
    target.rlPhoto = null;
    target.imgVideo = null;
    target.rlVideoDel = null;
    target.rlVideo = null;
    target.imgPlay = null;
    target.videoView = null;
  }
}
