/*
 * Binds a FilterCouponUserAdapter.ViewHolder to a row view by finding the check box, avatar image
 * and name text by id and casting each into the holder's fields. unbind clears the same three
 * fields, so the holder no longer references the views.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FilterCouponUserAdapter$ViewHolder$$ViewBinder<T extends FilterCouponUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent from the row.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.cb = null;
    target.imgHead = null;
    target.tvName = null;
  }
}
