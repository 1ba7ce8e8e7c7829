/*
 * Connects the four @Bind fields of ShowBigImageActivity to the views of its layout, and clears
 * them again. ButterKnife.bind(activity) reaches bind, so binding only works after setContentView,
 * as onCreate does. unbind undoes every assignment made here.
 */
package com.velvotix.app.business.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the header views and the pager by id; findRequiredView fails when the layout lacks any of
 * them.
 */
public class ShowBigImageActivity$$ViewBinder<T extends ShowBigImageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field's view is found first and then cast to the field's type. The quoted field name goes
   * into the exception message when either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Unbinding nulls every bound view so the activity no longer holds references to them.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.viewPager = null;
  }
}
