/*
 * Connects each view field of PersonBrandActivity to its layout view by resource id, and clears
 * those fields again. bind looks up every id with the Finder's required-view lookup on the source
 * object, then casts the view to the field's declared type. A missing id or a view of the wrong
 * type therefore fails at binding time, not later when the field is used. unbind sets the same
 * fourteen fields to null, so the field lists in the two methods have to match. The activity calls
 * ButterKnife.bind(this) before it touches any of these fields.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.view.MyGridView;

/**
 * The type bound accepts PersonBrandActivity or a subclass, and the binder writes the
 * package-visible fields directly.
 */
public class PersonBrandActivity$$ViewBinder<T extends PersonBrandActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in; for ButterKnife.bind(this) on an activity it
     * is the activity itself. Each quoted description names the field in the error raised when
     * lookup or cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
        target.imgUserHead = finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_level, "field 'tvUserLevel'");
        target.tvUserLevel = finder.castView(view, R.id.tv_user_level, "field 'tvUserLevel'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
        target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
        view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName'");
        target.rlNickName = finder.castView(view, R.id.rl_nick_name, "field 'rlNickName'");
        view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
        target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
        view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tvFocusNum'");
        target.tvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'tvFocusNum'");
        view = finder.findRequiredView(source, R.id.gridview_impression, "field 'gridviewImpression'");
        target.gridviewImpression = finder.castView(view, R.id.gridview_impression, "field 'gridviewImpression'");
        view = finder.findRequiredView(source, R.id.gridview_field, "field 'gridviewField'");
        target.gridviewField = finder.castView(view, R.id.gridview_field, "field 'gridviewField'");
        view = finder.findRequiredView(source, R.id.rl_add_contribte, "field 'rlAddContribte'");
        target.rlAddContribte = finder.castView(view, R.id.rl_add_contribte, "field 'rlAddContribte'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        // scrollView is bound to the layout's root id activity_person_brand, so that root must be
        // a ScrollView or the cast fails.
        view = finder.findRequiredView(source, R.id.activity_person_brand, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.activity_person_brand, "field 'scrollView'");
    }

    /**
     * Nulling every field drops the activity's references to its views; any use after unbind sees
     * null.
     */
    @Override public void unbind(T target) {
        target.rlBack = null;
        target.imgUserHead = null;
        target.tvUserLevel = null;
        target.tvShare = null;
        target.rlHead = null;
        target.tvNickName = null;
        target.rlNickName = null;
        target.tvLikeNum = null;
        target.tvFocusNum = null;
        target.gridviewImpression = null;
        target.gridviewField = null;
        target.rlAddContribte = null;
        target.listView = null;
        target.scrollView = null;
    }
}
