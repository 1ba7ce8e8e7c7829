/*
 * Binds five views of the put-the-fish layout into PutTheFishFragment fields and releases them
 * again. bind has to run after the layout is inflated and before any of those fields are read.
 * unbind clears the same five fields.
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

public class PutTheFishFragment$$ViewBinder<T extends PutTheFishFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up by id and then cast to the field's type. The quoted field name
   * labels the failure if a view is missing or has the wrong type.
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
   * Nulls every field that bind set, so the fragment stops holding views of a layout that has been
   * torn down.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.tvResDes = null;
    target.imgAddResources = null;
    target.gridview = null;
    target.videoView = null;
  }
}
