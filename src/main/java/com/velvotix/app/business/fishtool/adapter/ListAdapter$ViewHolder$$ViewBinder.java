/*
 * Connects ListAdapter.ViewHolder's two view fields to views in a row through ButterKnife: bind
 * looks each one up by id and casts it to the field's type, and unbind clears both references.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class ListAdapter$ViewHolder$$ViewBinder<T extends ListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not found in source, and the quoted field name
   * identifies the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_region_name, "field 'tvRegionName'");
    target.tvRegionName = finder.castView(view, R.id.tv_region_name, "field 'tvRegionName'");
    view = finder.findRequiredView(source, R.id.img_select_icon, "field 'imgSelectIcon'");
    target.imgSelectIcon = finder.castView(view, R.id.img_select_icon, "field 'imgSelectIcon'");
  }

  @Override public void unbind(T target) {
    target.tvRegionName = null;
    target.imgSelectIcon = null;
  }
}
