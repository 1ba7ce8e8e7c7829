/*
 * Binds PondAdapter's row holder: bind finds the required pond-name text view by id and stores it
 * in tvPondName, throwing if the layout lacks it, and unbind clears the field.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class PondAdapter$ViewHolder$$ViewBinder<T extends PondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pond_name, "field 'tvPondName'");
    target.tvPondName = finder.castView(view, R.id.tv_pond_name, "field 'tvPondName'");
  }

  @Override
  public void unbind(T target) {
    target.tvPondName = null;
  }
}
