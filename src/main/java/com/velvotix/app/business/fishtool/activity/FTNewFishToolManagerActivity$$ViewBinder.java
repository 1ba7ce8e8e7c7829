/*
 * Attaches the shop-manager screen's views to the activity's fields and detaches them again. bind
 * walks 26 resource ids. For each one it asks the ButterKnife finder for the view under the given
 * source, which throws an exception naming the field when the id is absent. It then casts the view
 * to the field's declared type and assigns it on the target. unbind nulls the same 26 fields so
 * the activity stops holding the view tree. bind needs the layout already inflated in the source,
 * so it has to run after the content view is set.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.view.MyGridView;
import com.velvotix.app.business.view.MyScrollView;

/**
 * Generic over the activity or any subclass, so one binder fills the package-visible fields
 * declared in the activity. ButterKnife.bind(this) in the activity's onCreate finds this class by
 * its name and calls bind.
 */
public class FTNewFishToolManagerActivity$$ViewBinder<T extends FTNewFishToolManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is consumed by the cast on the
        // following line before the next lookup overwrites it.
        View view;
        // The third argument is used only to describe the field in the error raised when the id is
        // missing or the view has another type.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
        target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        view = finder.findRequiredView(source, R.id.new_fish_tool_head, "field 'mNewFishToolHead'");
        target.mNewFishToolHead = finder.castView(view, R.id.new_fish_tool_head, "field 'mNewFishToolHead'");
        view = finder.findRequiredView(source, R.id.new_fish_tool_change_head, "field 'mNewFishToolChangeHead'");
        target.mNewFishToolChangeHead = finder.castView(view, R.id.new_fish_tool_change_head, "field 'mNewFishToolChangeHead'");
        view = finder.findRequiredView(source, R.id.new_fish_tool_name, "field 'mNewFishToolName'");
        target.mNewFishToolName = finder.castView(view, R.id.new_fish_tool_name, "field 'mNewFishToolName'");
        view = finder.findRequiredView(source, R.id.new_fish_tool_change_bg, "field 'mNewFishToolChangeBg'");
        target.mNewFishToolChangeBg = finder.castView(view, R.id.new_fish_tool_change_bg, "field 'mNewFishToolChangeBg'");
        view = finder.findRequiredView(source, R.id.new_fish_tool_bg, "field 'mNewFishToolBg'");
        target.mNewFishToolBg = finder.castView(view, R.id.new_fish_tool_bg, "field 'mNewFishToolBg'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        view = finder.findRequiredView(source, R.id.new_fish_tool_k_number, "field 'mNewFishToolKNumber'");
        target.mNewFishToolKNumber = finder.castView(view, R.id.new_fish_tool_k_number, "field 'mNewFishToolKNumber'");
        view = finder.findRequiredView(source, R.id.auto_obtain_k_number, "field 'mAutoObtainKNumber'");
        target.mAutoObtainKNumber = finder.castView(view, R.id.auto_obtain_k_number, "field 'mAutoObtainKNumber'");
        view = finder.findRequiredView(source, R.id.new_fish_tool_location, "field 'mNewFishToolLocation'");
        target.mNewFishToolLocation = finder.castView(view, R.id.new_fish_tool_location, "field 'mNewFishToolLocation'");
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
        view = finder.findRequiredView(source, R.id.shop_introduce, "field 'mShopIntroduce'");
        target.mShopIntroduce = finder.castView(view, R.id.shop_introduce, "field 'mShopIntroduce'");
        view = finder.findRequiredView(source, R.id.edit_photo, "field 'mEditPhoto'");
        target.mEditPhoto = finder.castView(view, R.id.edit_photo, "field 'mEditPhoto'");
        view = finder.findRequiredView(source, R.id.edit_product_type, "field 'mEditProductType'");
        target.mEditProductType = finder.castView(view, R.id.edit_product_type, "field 'mEditProductType'");
        view = finder.findRequiredView(source, R.id.product_type, "field 'mProductType'");
        target.mProductType = finder.castView(view, R.id.product_type, "field 'mProductType'");
        view = finder.findRequiredView(source, R.id.edit_product_brand, "field 'mEditProductBrand'");
        target.mEditProductBrand = finder.castView(view, R.id.edit_product_brand, "field 'mEditProductBrand'");
        view = finder.findRequiredView(source, R.id.product_brand, "field 'mProductBrand'");
        target.mProductBrand = finder.castView(view, R.id.product_brand, "field 'mProductBrand'");
        // The grid and the scroll view are cast to the app's own view classes, so the layout must
        // declare exactly those types at these ids or the cast throws.
        view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
        target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
        view = finder.findRequiredView(source, R.id.my_scrollview, "field 'mMyScrollview'");
        target.mMyScrollview = finder.castView(view, R.id.my_scrollview, "field 'mMyScrollview'");
        // topBanner is the one field without the m prefix; the description string names it exactly
        // as it is written.
        view = finder.findRequiredView(source, R.id.top_banner, "field 'topBanner'");
        target.topBanner = finder.castView(view, R.id.top_banner, "field 'topBanner'");
    }

    @Override
    public void unbind(T target) {
        target.mBtnBack = null;
        target.mTextHeadTitle = null;
        target.mNewFishToolHead = null;
        target.mNewFishToolChangeHead = null;
        target.mNewFishToolName = null;
        target.mNewFishToolChangeBg = null;
        target.mNewFishToolBg = null;
        target.mTvLocation = null;
        target.mNewFishToolKNumber = null;
        target.mAutoObtainKNumber = null;
        target.mNewFishToolLocation = null;
        target.mEditLocation = null;
        target.mContentName = null;
        target.mEditName = null;
        target.mContentPhone = null;
        target.mEditPhone = null;
        target.mEditIntroduce = null;
        target.mShopIntroduce = null;
        target.mEditPhoto = null;
        target.mEditProductType = null;
        target.mProductType = null;
        target.mEditProductBrand = null;
        target.mProductBrand = null;
        target.mGridview = null;
        target.mMyScrollview = null;
        target.topBanner = null;
    }
}
