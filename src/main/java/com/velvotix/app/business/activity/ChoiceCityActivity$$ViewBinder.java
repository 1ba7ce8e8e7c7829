/*
 * Connects the six @Bind fields of ChoiceCityActivity to views in its layout. bind finds each id
 * in source, casts the view to the field's type and stores it; unbind resets the same six fields
 * to null. The quoted field names appear in the error raised when an id is missing or a view has
 * the wrong type. A layout change that does not match the fields therefore fails at bind time.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class ChoiceCityActivity$$ViewBinder<T extends com.velvotix.app.business.activity.ChoiceCityActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.lv_show_city, "field 'lvShowCity'");
    target.lvShowCity = finder.castView(view, R.id.lv_show_city, "field 'lvShowCity'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tvCity = null;
    target.lvShowCity = null;
  }
}
