/*
 * Binds an ImageAdapter3.ViewHolder to a grid cell by finding the image and the delete-button
 * views by id and casting them into the holder; unbind nulls both fields so the holder lets go of
 * the cell's views.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class ImageAdapter3$ViewHolder$$ViewBinder<T extends ImageAdapter3.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'");
    target.sdvImage = finder.castView(view, R.id.sdv_image, "field 'sdvImage'");
    view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel'");
    target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
  }

  @Override public void unbind(T target) {
    target.sdvImage = null;
    target.imgDel = null;
  }
}
