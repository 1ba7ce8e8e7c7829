/*
 * Binds the six view fields of MoreArticleActivity by resource id through ButterKnife's Finder,
 * and clears them in unbind. findRequiredView fails, naming the quoted field, when an id is not in
 * the inflated layout, so every id here must be in the layout set before ButterKnife.bind runs.
 * castView converts each view to the field's declared type. After unbind every field is null, and
 * any code that still reads them gets null.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class MoreArticleActivity$$ViewBinder<T extends MoreArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_more_article, "field 'activityMoreArticle'");
    target.activityMoreArticle = finder.castView(view, R.id.activity_more_article, "field 'activityMoreArticle'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.listView = null;
    target.activityMoreArticle = null;
  }
}
