/*
 * Binds the FTWalletActivity views by copying each view found by id in the source into the
 * matching field of the target, and clears those fields again on unbind. Both methods cover the
 * same 19 fields, so a view added to one must also be added to the other. bind must run after the
 * layout is set, because every lookup is required and fails if the id is absent.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * T may be FTWalletActivity or any subclass, so one binder serves all of them and their fields are
 * set directly without reflection.
 */
public class FTWalletActivity$$ViewBinder<T extends FTWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: a required lookup by id in the source, then a cast to the field's
   * declared type; the shared local view is overwritten each time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only used in the exception message that ButterKnife's Finder
    // throws when the id is not found in the source.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    // The cast type comes from the target field, so if the layout's widget class differs from the
    // declared field type, this step fails with the same description in its message.
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_take_of_cash, "field 'tvTakeOfCash'");
    target.tvTakeOfCash = finder.castView(view, R.id.tv_take_of_cash, "field 'tvTakeOfCash'");
    view = finder.findRequiredView(source, R.id.img_wallet_deatil, "field 'imgWalletDeatil'");
    target.imgWalletDeatil = finder.castView(view, R.id.img_wallet_deatil, "field 'imgWalletDeatil'");
    view = finder.findRequiredView(source, R.id.tv_cash_time, "field 'tvCashTime'");
    target.tvCashTime = finder.castView(view, R.id.tv_cash_time, "field 'tvCashTime'");
    view = finder.findRequiredView(source, R.id.rl_money_detail, "field 'rlMoneyDetail'");
    target.rlMoneyDetail = finder.castView(view, R.id.rl_money_detail, "field 'rlMoneyDetail'");
    view = finder.findRequiredView(source, R.id.img_save_fish, "field 'imgSaveFish'");
    target.imgSaveFish = finder.castView(view, R.id.img_save_fish, "field 'imgSaveFish'");
    view = finder.findRequiredView(source, R.id.tv_fish_total, "field 'tvFishTotal'");
    target.tvFishTotal = finder.castView(view, R.id.tv_fish_total, "field 'tvFishTotal'");
    view = finder.findRequiredView(source, R.id.rl_fish_info, "field 'rlFishInfo'");
    target.rlFishInfo = finder.castView(view, R.id.rl_fish_info, "field 'rlFishInfo'");
    view = finder.findRequiredView(source, R.id.img_accout_info, "field 'imgAccoutInfo'");
    target.imgAccoutInfo = finder.castView(view, R.id.img_accout_info, "field 'imgAccoutInfo'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.rl_account_info, "field 'rlAccountInfo'");
    target.rlAccountInfo = finder.castView(view, R.id.rl_account_info, "field 'rlAccountInfo'");
    // The field name carries an m prefix that the resource id lacks; the description string
    // follows the field name, not the id.
    view = finder.findRequiredView(source, R.id.img_ticket_manager, "field 'mImgTicketManager'");
    target.mImgTicketManager = finder.castView(view, R.id.img_ticket_manager, "field 'mImgTicketManager'");
    view = finder.findRequiredView(source, R.id.ticket_total, "field 'mTicketTotal'");
    target.mTicketTotal = finder.castView(view, R.id.ticket_total, "field 'mTicketTotal'");
    view = finder.findRequiredView(source, R.id.rl_ticket_mannager, "field 'mRlTicketMannager'");
    target.mRlTicketMannager = finder.castView(view, R.id.rl_ticket_mannager, "field 'mRlTicketMannager'");
    view = finder.findRequiredView(source, R.id.tv_cash_running, "field 'tvCashRunning'");
    target.tvCashRunning = finder.castView(view, R.id.tv_cash_running, "field 'tvCashRunning'");
  }

  /**
   * Sets all 19 bound fields to null so the target no longer holds references to its views; it
   * does not detach the click listeners that the activity set.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tvMoney = null;
    target.tvTakeOfCash = null;
    target.imgWalletDeatil = null;
    target.tvCashTime = null;
    target.rlMoneyDetail = null;
    target.imgSaveFish = null;
    target.tvFishTotal = null;
    target.rlFishInfo = null;
    target.imgAccoutInfo = null;
    target.tvAccount = null;
    target.rlAccountInfo = null;
    target.mImgTicketManager = null;
    target.mTicketTotal = null;
    target.mRlTicketMannager = null;
    target.tvCashRunning = null;
  }
}
