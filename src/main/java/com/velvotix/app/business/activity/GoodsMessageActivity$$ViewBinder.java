/*
 * Connects GoodsMessageActivity's header and form fields to their views. bind looks up each of the
 * nine ids in the given source and casts the found view into the matching field, and unbind clears
 * the same nine fields. The activity reads these fields only after ButterKnife.bind has run in its
 * onCreate.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class GoodsMessageActivity$$ViewBinder<T extends GoodsMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted field description instead of leaving a field null.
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
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.et_hour_long, "field 'etHourLong'");
    target.etHourLong = finder.castView(view, R.id.et_hour_long, "field 'etHourLong'");
    view = finder.findRequiredView(source, R.id.tv_now_save, "field 'tvNowSave'");
    target.tvNowSave = finder.castView(view, R.id.tv_now_save, "field 'tvNowSave'");
  }

  /**
   * Drops every view reference set in bind, so the target no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.etGoodsName = null;
    target.etPrice = null;
    target.etAmount = null;
    target.etHourLong = null;
    target.tvNowSave = null;
  }
}
