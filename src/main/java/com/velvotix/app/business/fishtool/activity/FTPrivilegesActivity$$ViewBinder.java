/*
 * Connects the twelve views of FTPrivilegesActivity's layout to the matching fields and releases
 * them again. bind searches source for each id, so it can only run once the layout exists. unbind
 * sets the same twelve fields back to null so the activity no longer refers to those views.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

// Generated code from Butter Knife. Do not modify!
public class FTPrivilegesActivity$$ViewBinder<T extends com.velvotix.app.business.fishtool.activity.FTPrivilegesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id and casts it to the type of the target field.
   * findRequiredView fails when the id is absent and puts the quoted field name in its message, so
   * every id listed here must exist in the layout.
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
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
    view = finder.findRequiredView(source, R.id.img_auth_lb, "field 'imgAuthLb'");
    target.imgAuthLb = finder.castView(view, R.id.img_auth_lb, "field 'imgAuthLb'");
    view = finder.findRequiredView(source, R.id.img_auth_ct, "field 'imgAuthCt'");
    target.imgAuthCt = finder.castView(view, R.id.img_auth_ct, "field 'imgAuthCt'");
    view = finder.findRequiredView(source, R.id.img_auth_sheet, "field 'imgAuthSheet'");
    target.imgAuthSheet = finder.castView(view, R.id.img_auth_sheet, "field 'imgAuthSheet'");
    view = finder.findRequiredView(source, R.id.gridview_sheet, "field 'gridviewSheet'");
    target.gridviewSheet = finder.castView(view, R.id.gridview_sheet, "field 'gridviewSheet'");
    view = finder.findRequiredView(source, R.id.img_auth_manager, "field 'imgAuthManager'");
    target.imgAuthManager = finder.castView(view, R.id.img_auth_manager, "field 'imgAuthManager'");
    view = finder.findRequiredView(source, R.id.gridview_manager, "field 'gridviewManager'");
    target.gridviewManager = finder.castView(view, R.id.gridview_manager, "field 'gridviewManager'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
  }

  /**
   * Clears every field that bind set, in the same order. After this call the activity's view
   * fields are null and must not be touched until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.imgHeadRight = null;
    target.imgUserHead = null;
    target.imgAuthLb = null;
    target.imgAuthCt = null;
    target.imgAuthSheet = null;
    target.gridviewSheet = null;
    target.imgAuthManager = null;
    target.gridviewManager = null;
    target.tvUserName = null;
  }
}
