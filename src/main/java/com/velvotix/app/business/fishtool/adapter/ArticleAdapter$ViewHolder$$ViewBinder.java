/*
 * Fills the nine @Bind fields of ArticleAdapter.ViewHolder from a row view. bind looks up each id
 * with findRequiredView and casts the result to the field's type, and unbind nulls the same nine
 * fields. A row that lacks any of these ids fails at bind time rather than when the field is first
 * used, so every layout used with this holder must contain all of them.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class ArticleAdapter$ViewHolder$$ViewBinder<T extends ArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = (ImageView) finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto'");
    target.rlPhoto = (RelativeLayout) finder.castView(view, R.id.rl_photo, "field 'rlPhoto'");
    view = finder.findRequiredView(source, R.id.rl_add_p, "field 'rlAddP'");
    target.rlAddP = (RelativeLayout) finder.castView(view, R.id.rl_add_p, "field 'rlAddP'");
    view = finder.findRequiredView(source, R.id.rl_add_pic, "field 'rlAddPic'");
    target.rlAddPic = (RelativeLayout) finder.castView(view, R.id.rl_add_pic, "field 'rlAddPic'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = (LinearLayout) finder.castView(view, R.id.ll_add, "field 'llAdd'");
    // The field is named rlDelPic while the id is rl_delete_pic; the pairing comes from the @Bind
    // annotation on the field, not from the names.
    view = finder.findRequiredView(source, R.id.rl_delete_pic, "field 'rlDelPic'");
    target.rlDelPic = (RelativeLayout) finder.castView(view, R.id.rl_delete_pic, "field 'rlDelPic'");
  }

  /**
   * Only the references are dropped; the holder and its views are not otherwise touched.
   */
  @Override public void unbind(T target) {
    target.etContent = null;
    target.tvDelete = null;
    target.rlContent = null;
    target.imgPhoto = null;
    target.rlPhoto = null;
    target.rlAddP = null;
    target.rlAddPic = null;
    target.llAdd = null;
    target.rlDelPic = null;
  }
}
