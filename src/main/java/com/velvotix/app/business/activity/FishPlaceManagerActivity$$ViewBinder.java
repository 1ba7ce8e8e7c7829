/*
 * Connects the fish-place management screen's view fields to the views of its layout, and later
 * disconnects them. bind receives a Butter Knife Finder and a source, which is the activity or its
 * root view. For each field it looks up the view by resource id, casts it to the field's declared
 * type and assigns it into the target's package-visible field. unbind sets the same fields back to
 * null. Every lookup is required, so bind can only succeed after the layout holding all these ids
 * has been inflated.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Typed on the activity so it can write the activity's non-private view fields directly;
 * implementing ButterKnife.ViewBinder lets ButterKnife.bind call it for that activity.
 */
public class FishPlaceManagerActivity$$ViewBinder<T extends com.velvotix.app.business.activity.FishPlaceManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from ButterKnife.bind with the place to search (source) and the object to fill
   * (target). If any id is absent from the layout, the Finder throws partway through and the
   * fields after that point stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference, reused for each lookup before it is cast into its field.
    View view;
    // The quoted description names the field and is used only in the error raised when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    // castView takes its result type from the assignment, ImageView for btnBack here, so a layout
    // declaring another widget under this id fails at bind time instead of later in use.
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_fish_palce_name, "field 'tvFishPalceName'");
    target.tvFishPalceName = finder.castView(view, R.id.tv_fish_palce_name, "field 'tvFishPalceName'");
    view = finder.findRequiredView(source, R.id.rl_fish_place_name, "field 'rlFishPlaceName'");
    target.rlFishPlaceName = finder.castView(view, R.id.rl_fish_place_name, "field 'rlFishPlaceName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea'");
    target.rlArea = finder.castView(view, R.id.rl_area, "field 'rlArea'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.rl_detail_address, "field 'rlDetailAddress'");
    target.rlDetailAddress = finder.castView(view, R.id.rl_detail_address, "field 'rlDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_k_code, "field 'tvKCode'");
    target.tvKCode = finder.castView(view, R.id.tv_k_code, "field 'tvKCode'");
    view = finder.findRequiredView(source, R.id.rl_k_code, "field 'rlKCode'");
    target.rlKCode = finder.castView(view, R.id.rl_k_code, "field 'rlKCode'");
    view = finder.findRequiredView(source, R.id.tv_lat_lng, "field 'tvLatLng'");
    target.tvLatLng = finder.castView(view, R.id.tv_lat_lng, "field 'tvLatLng'");
    view = finder.findRequiredView(source, R.id.rl_lat_lng, "field 'rlLatLng'");
    target.rlLatLng = finder.castView(view, R.id.rl_lat_lng, "field 'rlLatLng'");
    // tvFeeType is filled from id tv_free_type; the field name and the id differ, so a search by
    // one spelling alone will not find both.
    view = finder.findRequiredView(source, R.id.tv_free_type, "field 'tvFeeType'");
    target.tvFeeType = finder.castView(view, R.id.tv_free_type, "field 'tvFeeType'");
    view = finder.findRequiredView(source, R.id.rl_fee_type, "field 'rlFeeType'");
    target.rlFeeType = finder.castView(view, R.id.rl_fee_type, "field 'rlFeeType'");
    view = finder.findRequiredView(source, R.id.tv_fish_site_type, "field 'tvFishSiteType'");
    target.tvFishSiteType = finder.castView(view, R.id.tv_fish_site_type, "field 'tvFishSiteType'");
    view = finder.findRequiredView(source, R.id.rl_fish_place_type, "field 'rlFishPlaceType'");
    target.rlFishPlaceType = finder.castView(view, R.id.rl_fish_place_type, "field 'rlFishPlaceType'");
    view = finder.findRequiredView(source, R.id.tv_introdution, "field 'tvIntrodution'");
    target.tvIntrodution = finder.castView(view, R.id.tv_introdution, "field 'tvIntrodution'");
    view = finder.findRequiredView(source, R.id.rl_introdution, "field 'rlIntrodution'");
    target.rlIntrodution = finder.castView(view, R.id.rl_introdution, "field 'rlIntrodution'");
    view = finder.findRequiredView(source, R.id.rl_put_fish, "field 'rlPutFish'");
    target.rlPutFish = finder.castView(view, R.id.rl_put_fish, "field 'rlPutFish'");
    view = finder.findRequiredView(source, R.id.tv_put_fish, "field 'tvPutFish'");
    target.tvPutFish = finder.castView(view, R.id.tv_put_fish, "field 'tvPutFish'");
    view = finder.findRequiredView(source, R.id.rl_return_fish, "field 'rlReturnFish'");
    target.rlReturnFish = finder.castView(view, R.id.rl_return_fish, "field 'rlReturnFish'");
    view = finder.findRequiredView(source, R.id.tv_return_fish, "field 'tvReturnFish'");
    target.tvReturnFish = finder.castView(view, R.id.tv_return_fish, "field 'tvReturnFish'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    // Likewise rlContract is bound from rl_contract, while its text partner tvContact uses
    // tv_contact.
    view = finder.findRequiredView(source, R.id.rl_contract, "field 'rlContract'");
    target.rlContract = finder.castView(view, R.id.rl_contract, "field 'rlContract'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.rl_tel, "field 'rlTel'");
    target.rlTel = finder.castView(view, R.id.rl_tel, "field 'rlTel'");
    view = finder.findRequiredView(source, R.id.tv_fish_place_pic, "field 'tvFishPlacePic'");
    target.tvFishPlacePic = finder.castView(view, R.id.tv_fish_place_pic, "field 'tvFishPlacePic'");
    view = finder.findRequiredView(source, R.id.rl_fish_place_pic, "field 'rlFishPlacePic'");
    target.rlFishPlacePic = finder.castView(view, R.id.rl_fish_place_pic, "field 'rlFishPlacePic'");
    view = finder.findRequiredView(source, R.id.tv_fish, "field 'tvFish'");
    target.tvFish = finder.castView(view, R.id.tv_fish, "field 'tvFish'");
    view = finder.findRequiredView(source, R.id.rl_fish, "field 'rlFish'");
    target.rlFish = finder.castView(view, R.id.rl_fish, "field 'rlFish'");
    view = finder.findRequiredView(source, R.id.rl_site_device, "field 'rlSiteDevice'");
    target.rlSiteDevice = finder.castView(view, R.id.rl_site_device, "field 'rlSiteDevice'");
    view = finder.findRequiredView(source, R.id.tv_site_device, "field 'tvSiteDevice'");
    target.tvSiteDevice = finder.castView(view, R.id.tv_site_device, "field 'tvSiteDevice'");
    // The scroll view and the rl_no_data panel are the two containers the activity swaps between
    // when the site data loads or fails to load.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_data_txt, "field 'tvNoDataTxt'");
    target.tvNoDataTxt = finder.castView(view, R.id.tv_no_data_txt, "field 'tvNoDataTxt'");
    view = finder.findRequiredView(source, R.id.tv_reload_data_txt, "field 'tvReloadDataTxt'");
    target.tvReloadDataTxt = finder.castView(view, R.id.tv_reload_data_txt, "field 'tvReloadDataTxt'");
  }

  /**
   * Mirrors bind field for field. A field added to bind needs a matching null here, or the target
   * keeps holding that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tvFishPalceName = null;
    target.rlFishPlaceName = null;
    target.tvArea = null;
    target.rlArea = null;
    target.tvDetailAddress = null;
    target.rlDetailAddress = null;
    target.tvKCode = null;
    target.rlKCode = null;
    target.tvLatLng = null;
    target.rlLatLng = null;
    target.tvFeeType = null;
    target.rlFeeType = null;
    target.tvFishSiteType = null;
    target.rlFishPlaceType = null;
    target.tvIntrodution = null;
    target.rlIntrodution = null;
    target.rlPutFish = null;
    target.tvPutFish = null;
    target.rlReturnFish = null;
    target.tvReturnFish = null;
    target.tvContact = null;
    target.rlContract = null;
    target.tvTel = null;
    target.rlTel = null;
    target.tvFishPlacePic = null;
    target.rlFishPlacePic = null;
    target.tvFish = null;
    target.rlFish = null;
    target.rlSiteDevice = null;
    target.tvSiteDevice = null;
    target.scrollView = null;
    target.rlNoData = null;
    target.tvNoDataTxt = null;
    target.tvReloadDataTxt = null;
  }
}
