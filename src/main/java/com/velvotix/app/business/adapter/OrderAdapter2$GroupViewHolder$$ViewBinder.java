/*
 * Binds the order adapter's group (order header) holder: bind finds six required views by id and
 * casts each into the holder field of the same name, and unbind sets them back to null. It is
 * reached through ButterKnife.bind in OrderAdapter2.GroupViewHolder, so its ids must match that
 * holder's @Bind annotations.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class OrderAdapter2$GroupViewHolder$$ViewBinder<T extends OrderAdapter2.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws from findRequiredView, so the group layout must define every one of
    // these six views.
    view = finder.findRequiredView(source, R.id.buyers_img, "field 'buyersImg'");
    target.buyersImg = finder.castView(view, R.id.buyers_img, "field 'buyersImg'");
    view = finder.findRequiredView(source, R.id.buyers_name, "field 'buyersName'");
    target.buyersName = finder.castView(view, R.id.buyers_name, "field 'buyersName'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.buyers_msg, "field 'buyersMsg'");
    // buyersMsg is declared as a LinearLayout in the holder, so this cast targets a layout, not a
    // text view.
    target.buyersMsg = finder.castView(view, R.id.buyers_msg, "field 'buyersMsg'");
    view = finder.findRequiredView(source, R.id.buyers_time, "field 'buyersTime'");
    target.buyersTime = finder.castView(view, R.id.buyers_time, "field 'buyersTime'");
    view = finder.findRequiredView(source, R.id.buyers_status, "field 'buyersStatus'");
    target.buyersStatus = finder.castView(view, R.id.buyers_status, "field 'buyersStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views once the holder is unbound.
    target.buyersImg = null;
    target.buyersName = null;
    target.orderNumber = null;
    target.buyersMsg = null;
    target.buyersTime = null;
    target.buyersStatus = null;
  }
}
