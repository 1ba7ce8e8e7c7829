/*
 * Binds the activity's view fields to the views inflated from its layout, and releases them again.
 * bind looks up each view by resource id in the given source and stores it, cast to the field's
 * declared type, in the matching field of the target. unbind sets every one of those fields back
 * to null. bind must run after the layout is inflated, because every lookup here is required and
 * fails when the id is absent. unbind is only safe to use once the target no longer reads the
 * fields.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FishDetailActivity$$ViewBinder<T extends FishDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does two things: findRequiredView fetches the view for an id from source,
   * then castView narrows it to the field's type before it is assigned. The quoted text only
   * serves as the field description in ButterKnife's error message when the view is missing or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing btnBack, or any later id, makes ButterKnife throw here. No field after that point
    // is bound.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    // Some ids do not match their field names. R.id.text fills tv, R.id.sp_size fills spUnit and
    // R.id.price_time fills mPriceTime. Renaming either side means updating both the annotation
    // and this binder.
    view = finder.findRequiredView(source, R.id.text, "field 'tv'");
    target.tv = finder.castView(view, R.id.text, "field 'tv'");
    view = finder.findRequiredView(source, R.id.et_fish_name, "field 'etFishName'");
    target.etFishName = finder.castView(view, R.id.et_fish_name, "field 'etFishName'");
    view = finder.findRequiredView(source, R.id.cb_time_free, "field 'cbTimeFree'");
    target.cbTimeFree = finder.castView(view, R.id.cb_time_free, "field 'cbTimeFree'");
    view = finder.findRequiredView(source, R.id.cb_weight_free, "field 'cbWeight_free'");
    target.cbWeight_free = finder.castView(view, R.id.cb_weight_free, "field 'cbWeight_free'");
    view = finder.findRequiredView(source, R.id.et_start_money, "field 'etStartMoney'");
    target.etStartMoney = finder.castView(view, R.id.et_start_money, "field 'etStartMoney'");
    view = finder.findRequiredView(source, R.id.et_fish_unit_money, "field 'etFishUnitMoney'");
    target.etFishUnitMoney = finder.castView(view, R.id.et_fish_unit_money, "field 'etFishUnitMoney'");
    view = finder.findRequiredView(source, R.id.et_limit_fish, "field 'etLimitFish'");
    target.etLimitFish = finder.castView(view, R.id.et_limit_fish, "field 'etLimitFish'");
    view = finder.findRequiredView(source, R.id.sp_size, "field 'spUnit'");
    target.spUnit = finder.castView(view, R.id.sp_size, "field 'spUnit'");
    view = finder.findRequiredView(source, R.id.et_size, "field 'etSize'");
    target.etSize = finder.castView(view, R.id.et_size, "field 'etSize'");
    view = finder.findRequiredView(source, R.id.et_fish_seat, "field 'etFishSeat'");
    target.etFishSeat = finder.castView(view, R.id.et_fish_seat, "field 'etFishSeat'");
    view = finder.findRequiredView(source, R.id.et_main_fish_type, "field 'etMainFishType'");
    target.etMainFishType = finder.castView(view, R.id.et_main_fish_type, "field 'etMainFishType'");
    view = finder.findRequiredView(source, R.id.et_sec_fish_type, "field 'etSecFishType'");
    target.etSecFishType = finder.castView(view, R.id.et_sec_fish_type, "field 'etSecFishType'");
    view = finder.findRequiredView(source, R.id.et_ban_rob_num, "field 'etBanRobNum'");
    target.etBanRobNum = finder.castView(view, R.id.et_ban_rob_num, "field 'etBanRobNum'");
    view = finder.findRequiredView(source, R.id.et_water_height_s, "field 'etWaterHeightS'");
    target.etWaterHeightS = finder.castView(view, R.id.et_water_height_s, "field 'etWaterHeightS'");
    view = finder.findRequiredView(source, R.id.et_water_height_e, "field 'etWaterHeightE'");
    target.etWaterHeightE = finder.castView(view, R.id.et_water_height_e, "field 'etWaterHeightE'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.price_time, "field 'mPriceTime'");
    target.mPriceTime = finder.castView(view, R.id.price_time, "field 'mPriceTime'");
  }

  /**
   * Drops the references to every field that bind set, so the target no longer holds views after
   * this call. Any code that reads these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tv = null;
    target.etFishName = null;
    target.cbTimeFree = null;
    target.cbWeight_free = null;
    target.etStartMoney = null;
    target.etFishUnitMoney = null;
    target.etLimitFish = null;
    target.spUnit = null;
    target.etSize = null;
    target.etFishSeat = null;
    target.etMainFishType = null;
    target.etSecFishType = null;
    target.etBanRobNum = null;
    target.etWaterHeightS = null;
    target.etWaterHeightE = null;
    target.etNote = null;
    target.mPriceTime = null;
  }
}
