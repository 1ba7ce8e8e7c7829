/*
 * Looks up each view of FTCashOutActivity by id and stores it, cast to the field's type, in the
 * matching package-visible field. The description string names the field, so the Finder's error
 * says which field failed when an id is missing or the view has the wrong type. unbind clears the
 * same eight fields so the activity keeps no view references after release.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the title bar, balance, payout account, amount and confirm button of FTCashOutActivity.
 */
public class FTCashOutActivity$$ViewBinder<T extends com.velvotix.app.business.fishtool.activity.FTCashOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each find is followed at once by the cast into
    // its typed field.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.rl_select_account, "field 'rlSelectAccount'");
    target.rlSelectAccount = finder.castView(view, R.id.rl_select_account, "field 'rlSelectAccount'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.et_cash_money, "field 'etCashMoney'");
    target.etCashMoney = finder.castView(view, R.id.et_cash_money, "field 'etCashMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_rule, "field 'tvWithdrawRule'");
    target.tvWithdrawRule = finder.castView(view, R.id.tv_withdraw_rule, "field 'tvWithdrawRule'");
    view = finder.findRequiredView(source, R.id.tv_sure_cash, "field 'tvSureCash'");
    target.tvSureCash = finder.castView(view, R.id.tv_sure_cash, "field 'tvSureCash'");
  }

  /**
   * This must null exactly the fields that bind sets; a field added to bind but not here would
   * keep its view reachable after unbind.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.tvTotalMoney = null;
    target.rlSelectAccount = null;
    target.tvAccount = null;
    target.etCashMoney = null;
    target.tvWithdrawRule = null;
    target.tvSureCash = null;
  }
}
