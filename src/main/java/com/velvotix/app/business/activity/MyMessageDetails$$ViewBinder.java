/*
 * Looks up each header view and message view of a MyMessageDetails screen by resource id, stores
 * it in the matching field, and clears those fields again on unbind. bind gets a Finder and a
 * source to search. findRequiredView fails with the quoted field description when an id is absent,
 * and castView converts the found view to the field's declared type. unbind nulls the same seven
 * fields, so the target no longer holds the views.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class MyMessageDetails$$ViewBinder<T extends MyMessageDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are filled in declaration order, so if one id is missing, binding stops there with an
    // error naming that field.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
    target.mTxtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
    target.mImgHeadRight = finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
    view = finder.findRequiredView(source, R.id.my_message_details_title, "field 'mMyMessageDetailsTitle'");
    target.mMyMessageDetailsTitle = finder.castView(view, R.id.my_message_details_title, "field 'mMyMessageDetailsTitle'");
    view = finder.findRequiredView(source, R.id.my_message_details_time, "field 'mMyMessageDetailsTime'");
    target.mMyMessageDetailsTime = finder.castView(view, R.id.my_message_details_time, "field 'mMyMessageDetailsTime'");
    view = finder.findRequiredView(source, R.id.my_message_details_content, "field 'mMyMessageDetailsContent'");
    target.mMyMessageDetailsContent = finder.castView(view, R.id.my_message_details_content, "field 'mMyMessageDetailsContent'");
  }

  /**
   * This must list exactly the fields that bind sets, because any field left out keeps its view
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mTxtHeadRight = null;
    target.mImgHeadRight = null;
    target.mMyMessageDetailsTitle = null;
    target.mMyMessageDetailsTime = null;
    target.mMyMessageDetailsContent = null;
  }
}
