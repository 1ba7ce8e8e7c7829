/*
 * Looks up the fourteen views that FTApplyCashActivity uses by resource id and stores them in its
 * m-prefixed fields; unbind clears the same fields. For each view, bind runs findRequiredView and
 * then castView, and the quoted field name appears in the error that ButterKnife throws when an id
 * is missing. The layout must therefore define every id here, including img, text, rela, rela1 and
 * rela2, even though the activity never reads some of those fields. Field and id must stay paired
 * with the @Bind annotations in the activity.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FTApplyCashActivity$$ViewBinder<T extends FTApplyCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused; each view is cast and stored before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
    target.mTxtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
    target.mImgHeadRight = finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    // The four text fields from here on (method, account, price and fee) are the ones the activity
    // fills from its intent extras.
    view = finder.findRequiredView(source, R.id.apply_cash_method, "field 'mApplyCashMethod'");
    target.mApplyCashMethod = finder.castView(view, R.id.apply_cash_method, "field 'mApplyCashMethod'");
    view = finder.findRequiredView(source, R.id.apply_cash_account, "field 'mApplyCashAccount'");
    target.mApplyCashAccount = finder.castView(view, R.id.apply_cash_account, "field 'mApplyCashAccount'");
    view = finder.findRequiredView(source, R.id.rela, "field 'mRela'");
    target.mRela = finder.castView(view, R.id.rela, "field 'mRela'");
    view = finder.findRequiredView(source, R.id.apply_cash_price, "field 'mApplyCashPrice'");
    target.mApplyCashPrice = finder.castView(view, R.id.apply_cash_price, "field 'mApplyCashPrice'");
    view = finder.findRequiredView(source, R.id.rela1, "field 'mRela1'");
    target.mRela1 = finder.castView(view, R.id.rela1, "field 'mRela1'");
    view = finder.findRequiredView(source, R.id.apply_poundage, "field 'mApplyPoundage'");
    target.mApplyPoundage = finder.castView(view, R.id.apply_poundage, "field 'mApplyPoundage'");
    view = finder.findRequiredView(source, R.id.rela2, "field 'mRela2'");
    target.mRela2 = finder.castView(view, R.id.rela2, "field 'mRela2'");
    // apply_sure is the confirm button; the activity registers itself as its click listener.
    view = finder.findRequiredView(source, R.id.apply_sure, "field 'mApplySure'");
    target.mApplySure = finder.castView(view, R.id.apply_sure, "field 'mApplySure'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mTxtHeadRight = null;
    target.mImgHeadRight = null;
    target.mImg = null;
    target.mText = null;
    target.mApplyCashMethod = null;
    target.mApplyCashAccount = null;
    target.mRela = null;
    target.mApplyCashPrice = null;
    target.mRela1 = null;
    target.mApplyPoundage = null;
    target.mRela2 = null;
    target.mApplySure = null;
  }
}
