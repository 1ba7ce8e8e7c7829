/*
 * Wires the activity's nine view fields to their layout views and releases them again. bind looks
 * each id up in the source, casts the view to the field's declared type and assigns it. unbind
 * sets the same nine fields back to null, so the two lists must be kept in step when a field is
 * added or removed.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * T is bounded by TicketConsumeActivity so the assignments can reach its package-private view
 * fields directly from this same package.
 */
public class TicketConsumeActivity$$ViewBinder<T extends com.velvotix.app.business.activity.TicketConsumeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error carrying the quoted field description if the id
   * is absent from source, and castView does the same on a type mismatch. A layout lacking any of
   * these ids therefore stops binding at that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_ticket_money, "field 'tvTicketMoney'");
    target.tvTicketMoney = finder.castView(view, R.id.tv_ticket_money, "field 'tvTicketMoney'");
    view = finder.findRequiredView(source, R.id.tv_ticket_order, "field 'tvTicketOrder'");
    target.tvTicketOrder = finder.castView(view, R.id.tv_ticket_order, "field 'tvTicketOrder'");
    view = finder.findRequiredView(source, R.id.tv_ticket_buy_time, "field 'tvTicketBuyTime'");
    target.tvTicketBuyTime = finder.castView(view, R.id.tv_ticket_buy_time, "field 'tvTicketBuyTime'");
    view = finder.findRequiredView(source, R.id.tv_ticket_buy_user, "field 'tvTicketBuyUser'");
    target.tvTicketBuyUser = finder.castView(view, R.id.tv_ticket_buy_user, "field 'tvTicketBuyUser'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.img_ticket_qrcode, "field 'imgTicketQRcode'");
    target.imgTicketQRcode = finder.castView(view, R.id.img_ticket_qrcode, "field 'imgTicketQRcode'");
    view = finder.findRequiredView(source, R.id.tv_done_back, "field 'tvDoneBack'");
    target.tvDoneBack = finder.castView(view, R.id.tv_done_back, "field 'tvDoneBack'");
    view = finder.findRequiredView(source, R.id.tv_ticket_code, "field 'tvTicketCode'");
    target.tvTicketCode = finder.castView(view, R.id.tv_ticket_code, "field 'tvTicketCode'");
  }

  @Override public void unbind(T target) {
    target.tvGoodsName = null;
    target.tvTicketMoney = null;
    target.tvTicketOrder = null;
    target.tvTicketBuyTime = null;
    target.tvTicketBuyUser = null;
    target.tvStartTime = null;
    target.imgTicketQRcode = null;
    target.tvDoneBack = null;
    target.tvTicketCode = null;
  }
}
