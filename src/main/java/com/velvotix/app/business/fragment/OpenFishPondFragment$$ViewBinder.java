/*
 * Looks up each of the eight required views in the inflated layout by id and casts it into the
 * matching package-visible field of the fragment. The unbind method clears the same eight fields
 * so the fragment keeps no view references once its view is gone. ButterKnife's finder fails with
 * the quoted field description when a required id is absent from the layout.
 */
package com.velvotix.app.business.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class OpenFishPondFragment$$ViewBinder<T extends OpenFishPondFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from onCreateView with the inflated root as source, so every
   * field below is set before initView reads it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.sp_pond_name, "field 'spPondName'");
    target.spPondName = finder.castView(view, R.id.sp_pond_name, "field 'spPondName'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
    target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
    view = finder.findRequiredView(source, R.id.rl_select_open_time, "field 'rlSelectOpenTime'");
    target.rlSelectOpenTime = finder.castView(view, R.id.rl_select_open_time, "field 'rlSelectOpenTime'");
    view = finder.findRequiredView(source, R.id.img_add_resources, "field 'imgAddResources'");
    target.imgAddResources = finder.castView(view, R.id.img_add_resources, "field 'imgAddResources'");
    view = finder.findRequiredView(source, R.id.tv_res_des, "field 'tvResDes'");
    target.tvResDes = finder.castView(view, R.id.tv_res_des, "field 'tvResDes'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; after this any use of the view fields,
   * such as getContent or getOpenPondTime, would hit null.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.spPondName = null;
    target.tvOpenTime = null;
    target.rlSelectOpenTime = null;
    target.imgAddResources = null;
    target.tvResDes = null;
    target.gridview = null;
    target.videoView = null;
  }
}
