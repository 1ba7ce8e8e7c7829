/*
 * Connects the eight view fields of a CloseFishPondFragment to views in the inflated layout by id,
 * and clears them again. CloseFishPondFragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, and those calls drive bind and unbind here.
 */
package com.velvotix.app.business.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CloseFishPondFragment$$ViewBinder<T extends com.velvotix.app.business.fragment.CloseFishPondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails the bind at once, and the description string
    // names the field in that error. castView then converts the found view to the field's type.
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

  @Override
  public void unbind(T target) {
    // Nulling every field lets the fragment drop its references to the destroyed view tree.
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
