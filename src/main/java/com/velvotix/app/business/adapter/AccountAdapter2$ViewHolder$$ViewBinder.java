/*
 * Connects AccountAdapter2.ViewHolder fields to the views of one inflated row through ButterKnife:
 * bind finds each of the four required views by id and casts it into the matching holder field.
 * unbind sets the same four fields back to null so the holder stops referring to the row.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class AccountAdapter2$ViewHolder$$ViewBinder<T extends AccountAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife reports if this id is not found in the
    // row.
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType'");
    target.tvAccountType = finder.castView(view, R.id.tv_account_type, "field 'tvAccountType'");
    view = finder.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind'");
    target.tvUnbind = finder.castView(view, R.id.tv_unbind, "field 'tvUnbind'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
  }

  @Override public void unbind(T target) {
    target.tvAccountType = null;
    target.tvUnbind = null;
    target.tvAccountName = null;
    target.tvAccount = null;
  }
}
