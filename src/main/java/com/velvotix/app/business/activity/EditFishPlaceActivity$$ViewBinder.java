/*
 * Butter Knife view binder for EditFishPlaceActivity. bind assigns the back button, header title,
 * right-side header text and image, the edit field and the save button from the layout, and unbind
 * nulls all six. Each id is required, so a layout without one of them makes bind fail.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class EditFishPlaceActivity$$ViewBinder<T extends EditFishPlaceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id in source and cast to the field's declared type; the quoted
   * name is used only in the error thrown for a missing view or a wrong type.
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
    view = finder.findRequiredView(source, R.id.et_txt, "field 'etTxt'");
    target.etTxt = finder.castView(view, R.id.et_txt, "field 'etTxt'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
  }

  /**
   * Clears exactly the six fields set in bind, so the activity no longer references its views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.etTxt = null;
    target.tvSave = null;
  }
}
