/*
 * ButterKnife binder for PublishDynActivity: bind looks up the fourteen views of the publish
 * layout by id and stores each, cast to its field's type, in the activity, and unbind sets the
 * same fields back to null. The activity calls bind in onCreate before any field is read, so every
 * later use of these fields depends on this having run.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.fishtool.widget.MyListView;

/**
 * Binds each annotated PublishDynActivity field to its view by id; every view is required, so a
 * layout lacking any of these ids fails at bind time.
 */
public class PublishDynActivity$$ViewBinder<T extends PublishDynActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves each lookup. The quoted field names only appear in the error
    // raised for a missing or mistyped view.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
    target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
    view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
    target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // llSite is bound for every post type and the activity only hides or shows it, so the id must
    // exist even for site posts.
    view = finder.findRequiredView(source, R.id.ll_site, "field 'llSite'");
    target.llSite = finder.castView(view, R.id.ll_site, "field 'llSite'");
    // etSiteName is read by getFishSiteName for every post type.
    view = finder.findRequiredView(source, R.id.et_site_name, "field 'etSiteName'");
    target.etSiteName = finder.castView(view, R.id.et_site_name, "field 'etSiteName'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation'");
    target.rlLocation = finder.castView(view, R.id.rl_location, "field 'rlLocation'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // castView casts to MyListView, the field's type, so the layout must use that widget for
    // list_view.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_add_p, "field 'rlAddP'");
    target.rlAddP = finder.castView(view, R.id.rl_add_p, "field 'rlAddP'");
    // The three add rows are separate views, each handled by its own case in the activity's click
    // switch.
    view = finder.findRequiredView(source, R.id.rl_add_pic, "field 'rlAddPic'");
    target.rlAddPic = finder.castView(view, R.id.rl_add_pic, "field 'rlAddPic'");
    view = finder.findRequiredView(source, R.id.rl_add_video, "field 'rlAddVideo'");
    target.rlAddVideo = finder.castView(view, R.id.rl_add_video, "field 'rlAddVideo'");
  }

  /**
   * Unbinding nulls every bound view so the activity no longer holds references to them.
   */
  @Override public void unbind(T target) {
    // Fields cleared here must not be used after unbind, for example from a late presenter
    // callback.
    target.btnBack = null;
    target.textHeadTitle = null;
    target.txtHeadRight = null;
    target.etTitle = null;
    target.rlName = null;
    target.tvName = null;
    target.llSite = null;
    target.etSiteName = null;
    target.rlLocation = null;
    target.tvLocation = null;
    target.listView = null;
    target.rlAddP = null;
    target.rlAddPic = null;
    target.rlAddVideo = null;
  }
}
