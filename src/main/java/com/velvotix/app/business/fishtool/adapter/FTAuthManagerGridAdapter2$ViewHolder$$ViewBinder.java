/*
 * Binds the three grid item views (a label, a container and an icon) into an
 * FTAuthManagerGridAdapter2.ViewHolder by resource id, and clears them on unbind. Each lookup uses
 * findRequiredView, so a layout lacking any of these ids fails with an exception naming the field.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FTAuthManagerGridAdapter2$ViewHolder$$ViewBinder<T extends FTAuthManagerGridAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = (TextView) finder.castView(view, R.id.tv_item, "field 'tvItem'");
    view = (View) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = (View) finder.findRequiredView(source, R.id.ft_img, "field 'ftImg'");
    target.ftImg = (ImageView) finder.castView(view, R.id.ft_img, "field 'ftImg'");
  }

  /**
   * Nulls the three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.tvItem = null;
    target.rlItem = null;
    target.ftImg = null;
  }
}
