/*
 * Binds the text view tv_item and the container rl_item of one grid cell into
 * AuthManagerGridAdapter2.ViewHolder, failing through ButterKnife if either view is absent. unbind
 * clears both fields again so the holder no longer holds the cell's views.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class AuthManagerGridAdapter2$ViewHolder$$ViewBinder<T extends AuthManagerGridAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.tvItem = null;
    target.rlItem = null;
  }
}
