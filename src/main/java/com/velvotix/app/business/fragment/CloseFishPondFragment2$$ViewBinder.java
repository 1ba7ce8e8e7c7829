/*
 * Connects the views of an inflated CloseFishPondFragment2 layout to the fragment's fields and
 * later releases them. bind looks up each view by its resource id in the given source, fails with
 * the quoted field name if an id is missing, casts the view to the field's type and assigns it.
 * unbind sets the same eight fields back to null, so the fragment holds no views once its layout
 * is gone.
 */
package com.velvotix.app.business.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class CloseFishPondFragment2$$ViewBinder<T extends com.velvotix.app.business.fragment.CloseFishPondFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * The string argument names the target field, so a missing or wrongly typed view reports which
   * field it was meant for; the single view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.sp_pond_name, "field 'spPondName'");
    target.spPondName = finder.castView(view, R.id.sp_pond_name, "field 'spPondName'");
    view = finder.findRequiredView(source, R.id.tv_close_start_time, "field 'tvCloseStartTime'");
    target.tvCloseStartTime = finder.castView(view, R.id.tv_close_start_time, "field 'tvCloseStartTime'");
    view = finder.findRequiredView(source, R.id.tv_close_end_time, "field 'tvCloseEndTime'");
    target.tvCloseEndTime = finder.castView(view, R.id.tv_close_end_time, "field 'tvCloseEndTime'");
    view = finder.findRequiredView(source, R.id.tv_res_des, "field 'tvResDes'");
    target.tvResDes = finder.castView(view, R.id.tv_res_des, "field 'tvResDes'");
    view = finder.findRequiredView(source, R.id.img_add_resources, "field 'imgAddResources'");
    target.imgAddResources = finder.castView(view, R.id.img_add_resources, "field 'imgAddResources'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
  }

  @Override public void unbind(T target) {
    target.etContent = null;
    target.spPondName = null;
    target.tvCloseStartTime = null;
    target.tvCloseEndTime = null;
    target.tvResDes = null;
    target.imgAddResources = null;
    target.gridview = null;
    target.videoView = null;
  }
}
