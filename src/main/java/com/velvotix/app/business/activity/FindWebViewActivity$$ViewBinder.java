/*
 * Butter Knife view binder for FindWebViewActivity. bind takes the header image and texts, the
 * back container, the save-related views and the WebView from the layout and assigns them to the
 * activity's fields. unbind sets the same eight fields to null.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class FindWebViewActivity$$ViewBinder<T extends FindWebViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: a missing id, or a view whose class does not match the field type
   * (for example text_back must be a LinearLayout), makes bind throw with the quoted field name in
   * the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.back_img, "field 'mBackImg'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'mTextContent'");
    target.mTextContent = finder.castView(view, R.id.text_content, "field 'mTextContent'");
    view = finder.findRequiredView(source, R.id.text_back, "field 'mTextBack'");
    target.mTextBack = finder.castView(view, R.id.text_back, "field 'mTextBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.save_content, "field 'mSaveContent'");
    target.mSaveContent = finder.castView(view, R.id.save_content, "field 'mSaveContent'");
    view = finder.findRequiredView(source, R.id.save_message, "field 'mSaveMessage'");
    target.mSaveMessage = finder.castView(view, R.id.save_message, "field 'mSaveMessage'");
    view = finder.findRequiredView(source, R.id.save_fish, "field 'mSaveFish'");
    target.mSaveFish = finder.castView(view, R.id.save_fish, "field 'mSaveFish'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  /**
   * Releases all eight view references, so any later use of mWebView or the other fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.mBackImg = null;
    target.mTextContent = null;
    target.mTextBack = null;
    target.mTextTitle = null;
    target.mSaveContent = null;
    target.mSaveMessage = null;
    target.mSaveFish = null;
    target.mWebView = null;
  }
}
