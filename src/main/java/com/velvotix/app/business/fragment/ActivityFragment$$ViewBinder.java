/*
 * Connects ActivityFragment's five package-visible view fields to an inflated layout and clears
 * them again. ButterKnife.bind and ButterKnife.unbind in ActivityFragment reach this class.
 */
package com.velvotix.app.business.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class ActivityFragment$$ViewBinder<T extends ActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in the source and casts the view to the field's declared type.
   * findRequiredView fails with the quoted field description when an id is absent, so all five
   * fields are set once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_res_des, "field 'tvResDes'");
    target.tvResDes = finder.castView(view, R.id.tv_res_des, "field 'tvResDes'");
    view = finder.findRequiredView(source, R.id.img_add_resources, "field 'imgAddResources'");
    target.imgAddResources = finder.castView(view, R.id.img_add_resources, "field 'imgAddResources'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
  }

  /**
   * Nulls every bound field so that the fragment holds no views from a layout that has been torn
   * down; ActivityFragment does this in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.tvResDes = null;
    target.imgAddResources = null;
    target.gridview = null;
    target.videoView = null;
  }
}
