/*
 * Copies the layout's views into the activity's fields in bind and clears them again in unbind.
 * Each view is looked up by id in the source, cast to the field's declared type and named by its
 * field if it is missing. PublishArticleActivity binds right after setContentView, so all fifteen
 * ids must be present in its layout.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class PublishArticleActivity$$ViewBinder<T extends com.velvotix.app.business.fishtool.activity.PublishArticleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is absent, so a layout edit that
   * drops any id breaks the screen at bind time rather than later through a null field. castView
   * then checks the view against the field's type; for example, list_view must be a MyListView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
    target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    view = finder.findRequiredView(source, R.id.btn_draft, "field 'btnDraft'");
    target.btnDraft = finder.castView(view, R.id.btn_draft, "field 'btnDraft'");
    view = finder.findRequiredView(source, R.id.btn_preview, "field 'btnPreview'");
    target.btnPreview = finder.castView(view, R.id.btn_preview, "field 'btnPreview'");
    view = finder.findRequiredView(source, R.id.activity_publish_article, "field 'activityPublishArticle'");
    target.activityPublishArticle = finder.castView(view, R.id.activity_publish_article, "field 'activityPublishArticle'");
    view = finder.findRequiredView(source, R.id.rl_add_p, "field 'rlAddP'");
    target.rlAddP = finder.castView(view, R.id.rl_add_p, "field 'rlAddP'");
    view = finder.findRequiredView(source, R.id.rl_add_pic, "field 'rlAddPic'");
    target.rlAddPic = finder.castView(view, R.id.rl_add_pic, "field 'rlAddPic'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
  }

  /**
   * Nulls every field set in bind, so the activity stops holding these views; any later use of
   * these fields by the activity sees null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.etTitle = null;
    target.tvName = null;
    target.rlName = null;
    target.listView = null;
    target.btnPublish = null;
    target.btnDraft = null;
    target.btnPreview = null;
    target.activityPublishArticle = null;
    target.rlAddP = null;
    target.rlAddPic = null;
    target.llAdd = null;
  }
}
