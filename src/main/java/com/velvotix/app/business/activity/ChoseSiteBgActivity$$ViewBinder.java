/*
 * Connects the seven @Bind fields of ChoseSiteBgActivity to views in its layout, among them the
 * header layout, the LoadMoreListView and the pull-to-refresh frame. bind looks up each id in
 * source, casts the view to the declared field type and assigns it; unbind clears the same seven
 * fields. The quoted m-prefixed names appear only in the error raised for a missing or mistyped
 * view. The layout ids and the field types must therefore stay in step.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class ChoseSiteBgActivity$$ViewBinder<T extends com.velvotix.app.business.activity.ChoseSiteBgActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.chose_site_bg_listview, "field 'mChoseSiteBgListview'");
    target.mChoseSiteBgListview = finder.castView(view, R.id.chose_site_bg_listview, "field 'mChoseSiteBgListview'");
    view = finder.findRequiredView(source, R.id.chose_site_bg_ptr, "field 'mChoseSiteBgPtr'");
    target.mChoseSiteBgPtr = finder.castView(view, R.id.chose_site_bg_ptr, "field 'mChoseSiteBgPtr'");
  }

  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mTxtHeadRight = null;
    target.mImgHeadRight = null;
    target.mHeader = null;
    target.mChoseSiteBgListview = null;
    target.mChoseSiteBgPtr = null;
  }
}
