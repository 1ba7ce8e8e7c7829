/*
 * Connects each view field of a PrivilegesActivity to its view in the layout, and later clears
 * those fields. bind looks up every id through the finder using the required form, which fails
 * when the view is absent, and then casts the view to the field's type. unbind sets the same
 * twelve fields back to null. The activity triggers bind from onCreate through ButterKnife.bind,
 * before any of these fields is read.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.view.MyGridView;

public class PrivilegesActivity$$ViewBinder<T extends PrivilegesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings name the target field, so the finder can report which field failed when an
   * id is missing or its view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup. Each pair of lines must use the same
    // id, so that the cast checks the view that was just found.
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
    // Both grids are cast to MyGridView, so the views under these ids in the layout must be of
    // that type or the cast fails.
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
   * Drops the activity's references to its views. After this call the activity must not touch
   * those fields until bind runs again.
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
