/*
 * Fills the three view fields of SelectShopOrSiteAdapter.ViewHolder from a row view and nulls them
 * again on unbind; ButterKnife.bind in the holder's constructor leads here.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class SelectShopOrSiteAdapter$ViewHolder$$ViewBinder<T extends com.velvotix.app.business.fishtool.adapter.SelectShopOrSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the row lacks the id; castView casts each
   * widget to the type of its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_select_icon, "field 'imgSelectIcon'");
    target.imgSelectIcon = finder.castView(view, R.id.img_select_icon, "field 'imgSelectIcon'");
  }

  @Override public void unbind(T target) {
    target.imgHead = null;
    target.tvName = null;
    target.imgSelectIcon = null;
  }
}
