/*
 * Copies seven TextView references from an inflated shopping row into the fields of a
 * ShoppingAdapter.ViewHolder, and clears them again on unbind. ButterKnife.bind on the holder runs
 * bind, with the row view as the source.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class ShoppingAdapter$ViewHolder$$ViewBinder<T extends ShoppingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which fails with the quoted field name in its
   * message if the id is missing from the layout. castView then casts it to the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pond_name, "field 'tvPondName'");
    target.tvPondName = finder.castView(view, R.id.tv_pond_name, "field 'tvPondName'");
    view = finder.findRequiredView(source, R.id.tv_hourLong, "field 'tvHourLong'");
    target.tvHourLong = finder.castView(view, R.id.tv_hourLong, "field 'tvHourLong'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_form_sale, "field 'tvFormSale'");
    target.tvFormSale = finder.castView(view, R.id.tv_form_sale, "field 'tvFormSale'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tv_edit_repos, "field 'tvEditRepos'");
    target.tvEditRepos = finder.castView(view, R.id.tv_edit_repos, "field 'tvEditRepos'");
  }

  /**
   * Nulls every bound field so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.tvPondName = null;
    target.tvHourLong = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.tvFormSale = null;
    target.tvEdit = null;
    target.tvEditRepos = null;
  }
}
