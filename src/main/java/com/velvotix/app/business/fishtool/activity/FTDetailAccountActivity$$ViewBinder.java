/*
 * Connects six views of the FTDetailAccountActivity layout (the back button, the title, the
 * right-hand header text and image, the detail list and its pull-to-refresh frame) to the
 * activity's fields, and clears them again. bind looks up each view by resource id in source
 * through the ButterKnife Finder, then casts it to the field's declared type. unbind sets the same
 * six fields to null.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FTDetailAccountActivity$$ViewBinder<T extends FTDetailAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing. The layout
   * must therefore already be inflated, which is why the activity binds only after setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.listview_deatil_account, "field 'listviewDeatilAccount'");
    target.listviewDeatilAccount = finder.castView(view, R.id.listview_deatil_account, "field 'listviewDeatilAccount'");
    view = finder.findRequiredView(source, R.id.ptr_frame_detail_account, "field 'ptrFrameDetailAccount'");
    target.ptrFrameDetailAccount = finder.castView(view, R.id.ptr_frame_detail_account, "field 'ptrFrameDetailAccount'");
  }

  /**
   * After this call, code that reads these fields, such as onClick, sees null instead of the
   * views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.listviewDeatilAccount = null;
    target.ptrFrameDetailAccount = null;
  }
}
