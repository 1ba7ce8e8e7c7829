/*
 * Connects nine views of the withdrawal-detail screen to an AccountItemInfoActivity. bind finds
 * each required view by resource id in the source, casts it to the field's type and stores it in
 * the field of the same name. unbind sets all nine fields back to null. ButterKnife.bind in the
 * activity's onCreate drives this binding, and it must finish before any of these fields are used.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class AccountItemInfoActivity$$ViewBinder<T extends com.velvotix.app.business.activity.AccountItemInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any id is missing from the layout, binding stops with an error from findRequiredView.
   * castView also reports an error when the view's class does not match the field. The quoted
   * field names appear only in those error messages. The reused variable view holds just the most
   * recent lookup.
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
    view = finder.findRequiredView(source, R.id.tv_change_type, "field 'tvChangeType'");
    target.tvChangeType = finder.castView(view, R.id.tv_change_type, "field 'tvChangeType'");
    view = finder.findRequiredView(source, R.id.tv_change_time, "field 'tvChangeTime'");
    target.tvChangeTime = finder.castView(view, R.id.tv_change_time, "field 'tvChangeTime'");
    view = finder.findRequiredView(source, R.id.tv_change_order_num, "field 'tvChangeOrderNum'");
    target.tvChangeOrderNum = finder.castView(view, R.id.tv_change_order_num, "field 'tvChangeOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_change_money, "field 'tvChangeMoney'");
    target.tvChangeMoney = finder.castView(view, R.id.tv_change_money, "field 'tvChangeMoney'");
    view = finder.findRequiredView(source, R.id.tv_change_note, "field 'tvChangeNote'");
    target.tvChangeNote = finder.castView(view, R.id.tv_change_note, "field 'tvChangeNote'");
  }

  /**
   * Clears every field bind assigned, so after unbinding the activity holds no references to the
   * inflated views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tvChangeType = null;
    target.tvChangeTime = null;
    target.tvChangeOrderNum = null;
    target.tvChangeMoney = null;
    target.tvChangeNote = null;
  }
}
