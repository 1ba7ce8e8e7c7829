/*
 * Connects CashRunningAdapter.ViewHolder to one withdrawal row: bind finds the creation time,
 * status, amount and description views by id as required views and casts each into its holder
 * field. unbind nulls all four fields so the holder releases the row's views.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class CashRunningAdapter$ViewHolder$$ViewBinder<T extends CashRunningAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the ButterKnife error when this id is missing from the row.
    view = finder.findRequiredView(source, R.id.creatTime, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creatTime, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.direction, "field 'direction'");
    target.direction = finder.castView(view, R.id.direction, "field 'direction'");
    view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashMoney = finder.castView(view, R.id.tv_cash_money, "field 'tvCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_cash_problem_des, "field 'tvCashProblemDes'");
    target.tvCashProblemDes = finder.castView(view, R.id.tv_cash_problem_des, "field 'tvCashProblemDes'");
  }

  @Override public void unbind(T target) {
    target.creatTime = null;
    target.direction = null;
    target.tvCashMoney = null;
    target.tvCashProblemDes = null;
  }
}
