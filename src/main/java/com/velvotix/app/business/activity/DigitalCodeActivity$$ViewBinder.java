/*
 * Butter Knife view binder for DigitalCodeActivity: bind looks up each header, input and button
 * view by layout id and assigns it to the matching field on the activity, and unbind clears the
 * same seven fields. Every lookup is required, so the activity's layout must contain all seven ids
 * before bind is called.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class DigitalCodeActivity$$ViewBinder<T extends DigitalCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and then cast to the target field's type; the quoted field
   * name only appears in the error Butter Knife raises when an id is absent or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
    target.mTxtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
    target.mImgHeadRight = finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.et_check_digital_code, "field 'mEtCheckDigitalCode'");
    target.mEtCheckDigitalCode = finder.castView(view, R.id.et_check_digital_code, "field 'mEtCheckDigitalCode'");
    view = finder.findRequiredView(source, R.id.check_ticket, "field 'mCheckTicket'");
    target.mCheckTicket = finder.castView(view, R.id.check_ticket, "field 'mCheckTicket'");
  }

  /**
   * Nulls each field that bind set so the activity stops holding its views; any use of these
   * fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mTxtHeadRight = null;
    target.mImgHeadRight = null;
    target.mTv = null;
    target.mEtCheckDigitalCode = null;
    target.mCheckTicket = null;
  }
}
