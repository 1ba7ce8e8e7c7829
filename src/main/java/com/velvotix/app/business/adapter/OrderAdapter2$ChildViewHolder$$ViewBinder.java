/*
 * Binds the order adapter's child (goods line) holder to its views: bind looks up each of nine
 * required views by id in the inflated row and casts it into the matching holder field, and unbind
 * clears those same fields. ButterKnife.bind(this, view) in the holder constructor reaches this
 * class through its Holder$$ViewBinder name, so the ids and field names here must stay in step
 * with the @Bind annotations in OrderAdapter2.ChildViewHolder.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class OrderAdapter2$ChildViewHolder$$ViewBinder<T extends OrderAdapter2.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each findRequiredView throws if the id is
    // absent from source, with the quoted field name in its message, so the row layout must
    // contain all nine ids.
    View view;
    view = finder.findRequiredView(source, R.id.tickets_img, "field 'ticketsImg'");
    // castView casts to the declared field type, so these ids must point at views of the
    // ImageView, TextView, RelativeLayout and LinearLayout types the holder declares.
    target.ticketsImg = finder.castView(view, R.id.tickets_img, "field 'ticketsImg'");
    view = finder.findRequiredView(source, R.id.tickets_msg, "field 'ticketsMsg'");
    target.ticketsMsg = finder.castView(view, R.id.tickets_msg, "field 'ticketsMsg'");
    view = finder.findRequiredView(source, R.id.tickets_now, "field 'ticketsNow'");
    target.ticketsNow = finder.castView(view, R.id.tickets_now, "field 'ticketsNow'");
    view = finder.findRequiredView(source, R.id.tickets_original, "field 'ticketsOriginal'");
    target.ticketsOriginal = finder.castView(view, R.id.tickets_original, "field 'ticketsOriginal'");
    view = finder.findRequiredView(source, R.id.tickets_counts, "field 'ticketsCounts'");
    target.ticketsCounts = finder.castView(view, R.id.tickets_counts, "field 'ticketsCounts'");
    view = finder.findRequiredView(source, R.id.rl_order_detail, "field 'rlOrderDetail'");
    target.rlOrderDetail = finder.castView(view, R.id.rl_order_detail, "field 'rlOrderDetail'");
    view = finder.findRequiredView(source, R.id.buyers_total, "field 'buyersTotal'");
    target.buyersTotal = finder.castView(view, R.id.buyers_total, "field 'buyersTotal'");
    view = finder.findRequiredView(source, R.id.buyers_remark, "field 'buyersRemark'");
    target.buyersRemark = finder.castView(view, R.id.buyers_remark, "field 'buyersRemark'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the holder's references to the row's views once it is unbound.
    target.ticketsImg = null;
    target.ticketsMsg = null;
    target.ticketsNow = null;
    target.ticketsOriginal = null;
    target.ticketsCounts = null;
    target.rlOrderDetail = null;
    target.buyersTotal = null;
    target.buyersRemark = null;
    target.llBottom = null;
  }
}
