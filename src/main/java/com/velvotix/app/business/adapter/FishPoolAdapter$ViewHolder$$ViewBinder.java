/*
 * Binds a FishPoolAdapter.ViewHolder to a pond row by looking up the number, the pond name, the
 * English name and the whole-row layout by id, then casting each into the holder. unbind sets the
 * four fields back to null, so the holder drops its references to the views. Each lookup is
 * required, so a layout lacking any of these ids fails at bind time with the field named in the
 * message.
 */
package com.velvotix.app.business.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FishPoolAdapter$ViewHolder$$ViewBinder<T extends FishPoolAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fishPool_number, "field 'fishPoolNumber'");
    target.fishPoolNumber = finder.castView(view, R.id.fishPool_number, "field 'fishPoolNumber'");
    view = finder.findRequiredView(source, R.id.tv_pond_name, "field 'tvPondName'");
    target.tvPondName = finder.castView(view, R.id.tv_pond_name, "field 'tvPondName'");
    view = finder.findRequiredView(source, R.id.fishPool_english_name, "field 'fishPoolEnglishName'");
    target.fishPoolEnglishName = finder.castView(view, R.id.fishPool_english_name, "field 'fishPoolEnglishName'");
    view = finder.findRequiredView(source, R.id.item_fish, "field 'itemFish'");
    target.itemFish = finder.castView(view, R.id.item_fish, "field 'itemFish'");
  }

  @Override public void unbind(T target) {
    target.fishPoolNumber = null;
    target.tvPondName = null;
    target.fishPoolEnglishName = null;
    target.itemFish = null;
  }
}
