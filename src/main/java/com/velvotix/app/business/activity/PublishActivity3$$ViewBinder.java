/*
 * Ties PublishActivity3's header, tab and pager views to its fields, and clears them again. bind
 * looks up each id through the Finder with findRequiredView, which names the field when the view
 * is missing, then casts it to the field's declared type with castView. unbind sets the same six
 * fields back to null.
 */
package com.velvotix.app.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class PublishActivity3$$ViewBinder<T extends com.velvotix.app.business.activity.PublishActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast passes the id and the field description, so a missing or mistyped view
    // is reported by its field name.
    view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = (View) finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = (TextView) finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = (ImageView) finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = (View) finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = (TabLayout) finder.castView(view, R.id.tab, "field 'tab'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields that bind set, so the activity holds no views after unbinding.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tab = null;
    target.viewPager = null;
  }
}
