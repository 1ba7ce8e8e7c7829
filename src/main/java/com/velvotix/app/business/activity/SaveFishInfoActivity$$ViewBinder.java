/*
 * Connects SaveFishInfoActivity's title bar, its two tab rows with their labels, and the ViewPager
 * to a layout source through ButterKnife's finder. Each id is looked up with findRequiredView,
 * which fails when the id is missing, then cast to the field's declared type. unbind nulls the
 * same seven fields. The activity's click and page listeners depend on both the row containers and
 * the text views inside them being bound.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the title bar, the two tabs and the ViewPager of SaveFishInfoActivity.
 */
public class SaveFishInfoActivity$$ViewBinder<T extends com.velvotix.app.business.activity.SaveFishInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local view holds each lookup; the find and cast in each pair must name the same id,
    // or castView reports the quoted field.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_save_fish_rank, "field 'tvSaveFishRank'");
    target.tvSaveFishRank = finder.castView(view, R.id.tv_save_fish_rank, "field 'tvSaveFishRank'");
    view = finder.findRequiredView(source, R.id.rl_save_fish_rank, "field 'rlSaveFishRank'");
    target.rlSaveFishRank = finder.castView(view, R.id.rl_save_fish_rank, "field 'rlSaveFishRank'");
    view = finder.findRequiredView(source, R.id.tv_running_account, "field 'tvRunningAccount'");
    target.tvRunningAccount = finder.castView(view, R.id.tv_running_account, "field 'tvRunningAccount'");
    view = finder.findRequiredView(source, R.id.rl_running_account, "field 'rlRunningAccount'");
    target.rlRunningAccount = finder.castView(view, R.id.rl_running_account, "field 'rlRunningAccount'");
    view = finder.findRequiredView(source, R.id.layout_viewpager, "field 'layoutViewpager'");
    target.layoutViewpager = finder.castView(view, R.id.layout_viewpager, "field 'layoutViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's hold on the old views.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.tvSaveFishRank = null;
    target.rlSaveFishRank = null;
    target.tvRunningAccount = null;
    target.rlRunningAccount = null;
    target.layoutViewpager = null;
  }
}
