/*
 * Connects FishPoolActivity's annotated fields to the views of its layout. bind looks up each id
 * in the source, casts it to the field's type and stores it, so the activity can use the views
 * right after binding. unbind clears the same nine fields, dropping the activity's references to
 * the views.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FishPoolActivity$$ViewBinder<T extends FishPoolActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field. For example, R.id.list_view is found in source and then
   * cast and stored as target.listView. The quoted text names the field in the error raised when a
   * view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every one of these ids must exist in
    // the layout that was bound.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data_txt, "field 'tvNoDataTxt'");
    target.tvNoDataTxt = finder.castView(view, R.id.tv_no_data_txt, "field 'tvNoDataTxt'");
    view = finder.findRequiredView(source, R.id.tv_reload_data_txt, "field 'tvReloadDataTxt'");
    target.tvReloadDataTxt = finder.castView(view, R.id.tv_reload_data_txt, "field 'tvReloadDataTxt'");
  }

  /**
   * Clears exactly the fields that bind set; the target must not touch its views after this.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.rlNoData = null;
    target.tvNoDataTxt = null;
    target.tvReloadDataTxt = null;
  }
}
