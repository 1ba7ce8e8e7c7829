/*
 * Connects AdvertisementActivity's two annotated view fields to views looked up by ID in the given
 * source, and clears them again on unbind. The Finder both locates each view and casts it to the
 * field's declared type, so the image field receives an ImageView and the skip field a TextView.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class AdvertisementActivity$$ViewBinder<T extends AdvertisementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field in the lookup's description of the view.
    view = finder.findRequiredView(source, R.id.advertisement_img, "field 'mAdvertisementImg'");
    target.mAdvertisementImg = finder.castView(view, R.id.advertisement_img, "field 'mAdvertisementImg'");
    view = finder.findRequiredView(source, R.id.past_advertisement_img, "field 'mPastAdvertisementImg'");
    target.mPastAdvertisementImg = finder.castView(view, R.id.past_advertisement_img, "field 'mPastAdvertisementImg'");
  }

  /**
   * Clearing both fields lets the activity stop holding its views.
   */
  @Override public void unbind(T target) {
    target.mAdvertisementImg = null;
    target.mPastAdvertisementImg = null;
  }
}
