/*
 * Wires the account screen's views into an AccountActivity. bind looks up each required view by
 * resource id in the source, casts it and stores it in the matching field. unbind sets the same
 * seven fields back to null. bind has to run before the activity reads any of these fields, which
 * is why AccountActivity calls ButterKnife.bind before initData.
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

public class AccountActivity$$ViewBinder<T extends com.velvotix.app.business.activity.AccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error if the layout lacks an id, and castView raises one if the
   * view's type differs from the field's. The quoted field names appear only in those messages.
   * Note that the id rl_nod_data fills the field rlNoData.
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
    view = finder.findRequiredView(source, R.id.listview_account, "field 'listviewAccount'");
    target.listviewAccount = finder.castView(view, R.id.listview_account, "field 'listviewAccount'");
    view = finder.findRequiredView(source, R.id.ptr_frame_account, "field 'ptrFrameAccount'");
    target.ptrFrameAccount = finder.castView(view, R.id.ptr_frame_account, "field 'ptrFrameAccount'");
    view = finder.findRequiredView(source, R.id.rl_nod_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_nod_data, "field 'rlNoData'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.listviewAccount = null;
    target.ptrFrameAccount = null;
    target.rlNoData = null;
  }
}
