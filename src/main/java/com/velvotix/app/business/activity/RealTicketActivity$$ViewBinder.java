/*
 * Connects RealTicketActivity's eight view fields to a layout source through ButterKnife's finder,
 * and clears them again. bind pairs each layout id with one field: findRequiredView looks the view
 * up and fails if the id is absent, and castView converts it to the field's declared type. The
 * quoted text names the field in any error. unbind nulls exactly the fields that bind set, so a
 * field added to one method must also be added to the other.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the title bar, the ticket fields and the confirm button of RealTicketActivity.
 */
public class RealTicketActivity$$ViewBinder<T extends com.velvotix.app.business.activity.RealTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines must use the same id for both
    // the find and the cast; a field whose type differs from its view makes castView fail.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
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
    view = finder.findRequiredView(source, R.id.tv_sure_check, "field 'tvSureCheck'");
    target.tvSureCheck = finder.castView(view, R.id.tv_sure_check, "field 'tvSureCheck'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the old views after unbinding.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.tvGoodsName = null;
    target.tvTicketMoney = null;
    target.tvTicketOrder = null;
    target.tvTicketBuyTime = null;
    target.tvTicketBuyUser = null;
    target.tvSureCheck = null;
  }
}
