/*
 * Connects PreViewArticleAdapter.ViewHolder's three view fields to views in a row through
 * ButterKnife: bind looks each one up by id and casts it to the field's type, and unbind nulls all
 * three so the holder keeps no view references.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class PreViewArticleAdapter$ViewHolder$$ViewBinder<T extends PreViewArticleAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
  }

  /**
   * Clears every field that bind sets, so a new bound field needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
    target.rlContent = null;
    target.imgPhoto = null;
  }
}
