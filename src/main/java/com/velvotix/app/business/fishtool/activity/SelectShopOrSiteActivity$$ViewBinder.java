/*
 * Fills the three @Bind fields of SelectShopOrSiteActivity from the given source. bind looks up
 * each id with findRequiredView and casts the view to the field's type, and unbind sets the same
 * three fields back to null. The quoted field name travels with each lookup so a missing or
 * mistyped view can be reported by field.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class SelectShopOrSiteActivity$$ViewBinder<T extends SelectShopOrSiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect'");
    target.rlSelect = (RelativeLayout) finder.castView(view, R.id.rl_select, "field 'rlSelect'");
    view = finder.findRequiredView(source, R.id.activity_select_shop_or_site, "field 'activitySelectShopOrSite'");
    target.activitySelectShopOrSite = (LinearLayout) finder.castView(view, R.id.activity_select_shop_or_site, "field 'activitySelectShopOrSite'");
  }

  /**
   * Only the references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.rlSelect = null;
    target.activitySelectShopOrSite = null;
  }
}
