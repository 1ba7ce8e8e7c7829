/*
 * Fills CategoryAdapter.ViewHolder's two @Bind fields from a row view. bind finds each id with
 * findRequiredView and casts it to TextView or ImageView, and unbind sets both fields back to
 * null. A row missing either id fails when it is bound.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class CategoryAdapter$ViewHolder$$ViewBinder<T extends CategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_region_name, "field 'tvRegionName'");
    target.tvRegionName = (TextView) finder.castView(view, R.id.tv_region_name, "field 'tvRegionName'");
    view = finder.findRequiredView(source, R.id.img_select_icon, "field 'imgSelectIcon'");
    target.imgSelectIcon = (ImageView) finder.castView(view, R.id.img_select_icon, "field 'imgSelectIcon'");
  }

  @Override public void unbind(T target) {
    target.tvRegionName = null;
    target.imgSelectIcon = null;
  }
}
