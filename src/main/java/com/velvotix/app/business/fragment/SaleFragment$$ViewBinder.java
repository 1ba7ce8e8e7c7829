/*
 * Butter Knife binder for SaleFragment. bind finds the list and the pull-to-refresh frame in the
 * inflated view and stores them in the fragment's package-visible fields; unbind clears them.
 * SaleFragment's ButterKnife.bind and unbind calls drive the two.
 */
package com.velvotix.app.business.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class SaleFragment$$ViewBinder<T extends com.velvotix.app.business.fragment.SaleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required; a layout missing either id makes binding fail immediately.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sale_listView, "field 'mSaleListView'");
    // castView checks that the view found has the field's type and names the field in the error
    // when it does not.
    target.mSaleListView = finder.castView(view, R.id.sale_listView, "field 'mSaleListView'");
    view = finder.findRequiredView(source, R.id.sale_ptr, "field 'mSalePtr'");
    target.mSalePtr = finder.castView(view, R.id.sale_ptr, "field 'mSalePtr'");
  }

  /**
   * Nulls the bound fields so the fragment no longer refers to destroyed views.
   */
  @Override public void unbind(T target) {
    target.mSaleListView = null;
    target.mSalePtr = null;
  }
}
