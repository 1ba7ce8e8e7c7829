/*
 * Connects SaleTicketActivity's header views, TabLayout and ViewPager to the views found in a
 * given source, using ButterKnife's finder. bind looks up each id and casts the view to the
 * field's declared type, with the quoted field name used in error text. unbind sets the same five
 * fields back to null. The activity's onCreate relies on bind having filled these fields before it
 * sets titles, tabs and the pager adapter.
 */
package com.velvotix.app.business.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds each annotated SaleTicketActivity field to its view in the given source, and clears them
 * on unbind. findRequiredView fails if an id is missing from the layout.
 */
public class SaleTicketActivity$$ViewBinder<T extends SaleTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is followed by a cast with the same id; a field declared with a type its view
    // does not have makes castView fail.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Dropping the references lets the views be collected once the activity releases them.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.tab = null;
    target.viewPager = null;
  }
}
