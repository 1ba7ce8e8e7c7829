/*
 * Binds the eleven row views of a contribution list item into a ContributeAdapter.ViewHolder and
 * releases them again. bind looks up each view by resource id in the given source, casts it to the
 * holder field's type and stores it. unbind sets the same fields back to null. ButterKnife.bind in
 * the holder constructor reaches this binder, so every id must be present in the inflated item
 * layout before any row data is written.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class ContributeAdapter$ViewHolder$$ViewBinder<T extends ContributeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout.
    // A layout missing any of these ids therefore fails on the first row inflated instead of
    // leaving a null field behind.
    view = (View) finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = (ImageView) finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = (View) finder.findRequiredView(source, R.id.tv_publish_time, "field 'tvPublishTime'");
    target.tvPublishTime = (TextView) finder.castView(view, R.id.tv_publish_time, "field 'tvPublishTime'");
    view = (View) finder.findRequiredView(source, R.id.img_article, "field 'imgArticle'");
    target.imgArticle = (ImageView) finder.castView(view, R.id.img_article, "field 'imgArticle'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_look_num, "field 'tvLookNum'");
    target.tvLookNum = (TextView) finder.castView(view, R.id.tv_look_num, "field 'tvLookNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = (View) finder.findRequiredView(source, R.id.tv_like_nick_name, "field 'tvLikeNickName'");
    target.tvLikeNickName = (TextView) finder.castView(view, R.id.tv_like_nick_name, "field 'tvLikeNickName'");
    view = (View) finder.findRequiredView(source, R.id.rl_zan, "field 'rlZan'");
    target.rlZan = (RelativeLayout) finder.castView(view, R.id.rl_zan, "field 'rlZan'");
    // line is declared as a plain View, so the found view is stored without a castView check.
    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Clears every field bound above so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.imgUserHead = null;
    target.tvNickName = null;
    target.tvPublishTime = null;
    target.imgArticle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvLookNum = null;
    target.tvDelete = null;
    target.tvLikeNickName = null;
    target.rlZan = null;
    target.line = null;
  }
}
