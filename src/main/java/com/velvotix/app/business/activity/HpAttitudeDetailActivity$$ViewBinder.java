/*
 * ButterKnife binder for HpAttitudeDetailActivity: bind fills the four annotated fields from the
 * source, casting each view to its field's type, and unbind clears them.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * Binds the header views and the web view by id; findRequiredView fails when the layout lacks any
 * of them.
 */
public class HpAttitudeDetailActivity$$ViewBinder<T extends HpAttitudeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. The field description only appears in the error for a missing or
    // mistyped view.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    // The activity destroys the web view itself in onDestroy; unbind only drops the reference.
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  /**
   * Unbinding nulls every bound view, the web view included.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.webView = null;
  }
}
