/*
 * Connects thirteen views of the layout to the matching fields of PublishActivity2 and clears them
 * again. bind looks each view up by resource id in the source, casts it to the field's type and
 * assigns it. unbind sets the same fields back to null so the activity no longer holds the views.
 * bind must run once the layout is in place, as PublishActivity2 does by calling ButterKnife.bind
 * after setContentView.
 */
package com.velvotix.app.business.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class PublishActivity2$$ViewBinder<T extends com.velvotix.app.business.activity.PublishActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field description when
   * the view is missing, so a layout lacking any of these ids stops binding rather than leaving a
   * field null. castView then casts to the field's declared type, and a view of another class also
   * fails there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for each looked-up view before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.tv_put_the_fish, "field 'tvPutTheFish'");
    target.tvPutTheFish = finder.castView(view, R.id.tv_put_the_fish, "field 'tvPutTheFish'");
    view = finder.findRequiredView(source, R.id.rl_put_the_fish, "field 'rlPutTheFish'");
    target.rlPutTheFish = finder.castView(view, R.id.rl_put_the_fish, "field 'rlPutTheFish'");
    view = finder.findRequiredView(source, R.id.tv_open_fish_pool, "field 'tvOpenFishPool'");
    target.tvOpenFishPool = finder.castView(view, R.id.tv_open_fish_pool, "field 'tvOpenFishPool'");
    view = finder.findRequiredView(source, R.id.rl_open_fish_pool, "field 'rlOpenFishPool'");
    target.rlOpenFishPool = finder.castView(view, R.id.rl_open_fish_pool, "field 'rlOpenFishPool'");
    view = finder.findRequiredView(source, R.id.tv_close_fish_pool, "field 'tvCloseFishPool'");
    target.tvCloseFishPool = finder.castView(view, R.id.tv_close_fish_pool, "field 'tvCloseFishPool'");
    view = finder.findRequiredView(source, R.id.rl_close_fish_pool, "field 'rlCloseFishPool'");
    target.rlCloseFishPool = finder.castView(view, R.id.rl_close_fish_pool, "field 'rlCloseFishPool'");
    view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
    target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
    view = finder.findRequiredView(source, R.id.rl_activity, "field 'rlActivity'");
    target.rlActivity = finder.castView(view, R.id.rl_activity, "field 'rlActivity'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  /**
   * Clears exactly the thirteen fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.tvPutTheFish = null;
    target.rlPutTheFish = null;
    target.tvOpenFishPool = null;
    target.rlOpenFishPool = null;
    target.tvCloseFishPool = null;
    target.rlCloseFishPool = null;
    target.tvActivity = null;
    target.rlActivity = null;
    target.fragmentContainer = null;
  }
}
