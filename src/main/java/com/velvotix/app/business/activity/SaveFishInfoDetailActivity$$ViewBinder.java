/*
 * Connects SaveFishInfoDetailActivity's back button, title, pull-to-refresh frame and list to a
 * layout source through ButterKnife's finder. bind looks up each id, failing if it is absent, and
 * casts the view to the field's declared type. unbind nulls the same four fields, so any field
 * added to one method must also be handled in the other.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the title bar and the pull-to-refresh list of SaveFishInfoDetailActivity.
 */
public class SaveFishInfoDetailActivity$$ViewBinder<T extends com.velvotix.app.business.activity.SaveFishInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds and casts by the same id; the quoted name identifies the field in any lookup
    // or cast error.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.ptr_frame_detail_fish, "field 'ptrFrameDetailFish'");
    target.ptrFrameDetailFish = finder.castView(view, R.id.ptr_frame_detail_fish, "field 'ptrFrameDetailFish'");
    view = finder.findRequiredView(source, R.id.listview_detail_fish, "field 'listviewDetailFish'");
    target.listviewDetailFish = finder.castView(view, R.id.listview_detail_fish, "field 'listviewDetailFish'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity stop referring to the old views.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.ptrFrameDetailFish = null;
    target.listviewDetailFish = null;
  }
}
