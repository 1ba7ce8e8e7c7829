/*
 * Binds the views of NewFishPlaceManagerActivity's layout to that activity's fields, following
 * ButterKnife's ViewBinder contract. ButterKnife.bind(activity) reaches bind, which looks each
 * view up by resource ID in the source, casts it to the type of the field it fills and assigns it;
 * unbind clears the same 28 fields. The activity's listeners, presenters and dialogs read these
 * fields, so bind has to run before any of them.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.view.MyGridView;
import com.velvotix.app.business.view.MyScrollView;

public class NewFishPlaceManagerActivity$$ViewBinder<T extends NewFishPlaceManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an ID is not found under
   * source, so every view listed here must exist in the inflated layout. castView then fits the
   * found View to the field's declared type, which Java infers from the assignment target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before the cast into the typed field.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.fish_site_name, "field 'mFishSiteName'");
    target.mFishSiteName = finder.castView(view, R.id.fish_site_name, "field 'mFishSiteName'");
    view = finder.findRequiredView(source, R.id.new_fish_tool_change_bg, "field 'mNewFishToolChangeBg'");
    target.mNewFishToolChangeBg = finder.castView(view, R.id.new_fish_tool_change_bg, "field 'mNewFishToolChangeBg'");
    view = finder.findRequiredView(source, R.id.new_fish_site_k_number, "field 'mNewFishSiteKNumber'");
    target.mNewFishSiteKNumber = finder.castView(view, R.id.new_fish_site_k_number, "field 'mNewFishSiteKNumber'");
    view = finder.findRequiredView(source, R.id.auto_obtain_k_number, "field 'mAutoObtainKNumber'");
    target.mAutoObtainKNumber = finder.castView(view, R.id.auto_obtain_k_number, "field 'mAutoObtainKNumber'");
    view = finder.findRequiredView(source, R.id.new_fish_site_location, "field 'mNewFishSiteLocation'");
    target.mNewFishSiteLocation = finder.castView(view, R.id.new_fish_site_location, "field 'mNewFishSiteLocation'");
    view = finder.findRequiredView(source, R.id.edit_location, "field 'mEditLocation'");
    target.mEditLocation = finder.castView(view, R.id.edit_location, "field 'mEditLocation'");
    view = finder.findRequiredView(source, R.id.content_name, "field 'mContentName'");
    target.mContentName = finder.castView(view, R.id.content_name, "field 'mContentName'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
    target.mEditName = finder.castView(view, R.id.edit_name, "field 'mEditName'");
    view = finder.findRequiredView(source, R.id.content_phone, "field 'mContentPhone'");
    target.mContentPhone = finder.castView(view, R.id.content_phone, "field 'mContentPhone'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
    view = finder.findRequiredView(source, R.id.edit_introduce, "field 'mEditIntroduce'");
    target.mEditIntroduce = finder.castView(view, R.id.edit_introduce, "field 'mEditIntroduce'");
    view = finder.findRequiredView(source, R.id.site_introduce, "field 'mSiteIntroduce'");
    target.mSiteIntroduce = finder.castView(view, R.id.site_introduce, "field 'mSiteIntroduce'");
    view = finder.findRequiredView(source, R.id.edit_photo, "field 'mEditPhoto'");
    target.mEditPhoto = finder.castView(view, R.id.edit_photo, "field 'mEditPhoto'");
    // Here and for the list and scroll view below, the cast target is a custom view class, so the
    // view at that ID in the layout must be that class or a subclass, or the cast fails while bind
    // runs.
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.edit_charge_type, "field 'mEditChargeType'");
    target.mEditChargeType = finder.castView(view, R.id.edit_charge_type, "field 'mEditChargeType'");
    view = finder.findRequiredView(source, R.id.charge_type, "field 'mChargeType'");
    target.mChargeType = finder.castView(view, R.id.charge_type, "field 'mChargeType'");
    view = finder.findRequiredView(source, R.id.edit_site_type, "field 'mEditSiteType'");
    target.mEditSiteType = finder.castView(view, R.id.edit_site_type, "field 'mEditSiteType'");
    view = finder.findRequiredView(source, R.id.site_type, "field 'mSiteType'");
    target.mSiteType = finder.castView(view, R.id.site_type, "field 'mSiteType'");
    view = finder.findRequiredView(source, R.id.edit_put_fish, "field 'mEditPutFish'");
    target.mEditPutFish = finder.castView(view, R.id.edit_put_fish, "field 'mEditPutFish'");
    view = finder.findRequiredView(source, R.id.put_fish, "field 'mPutFish'");
    target.mPutFish = finder.castView(view, R.id.put_fish, "field 'mPutFish'");
    view = finder.findRequiredView(source, R.id.edit_supporting_facility, "field 'mEditSupportingFacility'");
    target.mEditSupportingFacility = finder.castView(view, R.id.edit_supporting_facility, "field 'mEditSupportingFacility'");
    view = finder.findRequiredView(source, R.id.supporting_facility, "field 'mSupportingFacility'");
    target.mSupportingFacility = finder.castView(view, R.id.supporting_facility, "field 'mSupportingFacility'");
    view = finder.findRequiredView(source, R.id.edit_fish_pood, "field 'mEditFishPood'");
    target.mEditFishPood = finder.castView(view, R.id.edit_fish_pood, "field 'mEditFishPood'");
    view = finder.findRequiredView(source, R.id.fish_pond_listview, "field 'mFishPondListview'");
    target.mFishPondListview = finder.castView(view, R.id.fish_pond_listview, "field 'mFishPondListview'");
    view = finder.findRequiredView(source, R.id.site_bg, "field 'mSiteBg'");
    target.mSiteBg = finder.castView(view, R.id.site_bg, "field 'mSiteBg'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'mMyScrollview'");
    target.mMyScrollview = finder.castView(view, R.id.my_scrollview, "field 'mMyScrollview'");
    // The string passed with each call only names the field in a failure message; topBanner is the
    // one field without the m prefix, and the text matches it as written.
    view = finder.findRequiredView(source, R.id.top_banner, "field 'topBanner'");
    target.topBanner = finder.castView(view, R.id.top_banner, "field 'topBanner'");
  }

  /**
   * Nulls every field that bind set, releasing the activity's references to the views; any later
   * use of these fields would hit null.
   */
  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mFishSiteName = null;
    target.mNewFishToolChangeBg = null;
    target.mNewFishSiteKNumber = null;
    target.mAutoObtainKNumber = null;
    target.mNewFishSiteLocation = null;
    target.mEditLocation = null;
    target.mContentName = null;
    target.mEditName = null;
    target.mContentPhone = null;
    target.mEditPhone = null;
    target.mEditIntroduce = null;
    target.mSiteIntroduce = null;
    target.mEditPhoto = null;
    target.mGridview = null;
    target.mEditChargeType = null;
    target.mChargeType = null;
    target.mEditSiteType = null;
    target.mSiteType = null;
    target.mEditPutFish = null;
    target.mPutFish = null;
    target.mEditSupportingFacility = null;
    target.mSupportingFacility = null;
    target.mEditFishPood = null;
    target.mFishPondListview = null;
    target.mSiteBg = null;
    target.mMyScrollview = null;
    target.topBanner = null;
  }
}
