/*
 * Connects the fifteen annotated view fields of NewPersonBrandActivity to views in its layout, and
 * clears them again. bind finds each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same fields back to null.
 * bind must run after the layout is set, and the fields hold views only between bind and unbind.
 */
package com.velvotix.app.business.fishtool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.fishtool.widget.MyListView;
import com.velvotix.app.business.taglibiry.FlowTagLayout;
import com.velvotix.app.business.view.MyScrollView;

/**
 * Typed on the activity, so the assignments below can reach its package-private fields directly.
 */
public class NewPersonBrandActivity$$ViewBinder<T extends com.velvotix.app.business.fishtool.activity.NewPersonBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder for the looked-up view; it carries one find result to the cast that follows it.
    View view;
    // Each field takes two steps. findRequiredView fetches the view by id from source and fails
    // with an error naming the field if the id is absent. castView then checks it against the
    // field type. A layout that lacks any one of these ids stops binding at that point and leaves
    // later fields unset.
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'mImgUserHead'");
    target.mImgUserHead = finder.castView(view, R.id.img_user_head, "field 'mImgUserHead'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'mRlNickName'");
    target.mRlNickName = finder.castView(view, R.id.rl_nick_name, "field 'mRlNickName'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'mTvLikeNum'");
    target.mTvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'mTvLikeNum'");
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'mTvFocusNum'");
    target.mTvFocusNum = finder.castView(view, R.id.tv_focus_num, "field 'mTvFocusNum'");
    view = finder.findRequiredView(source, R.id.gridview_impression, "field 'mGridviewImpression'");
    target.mGridviewImpression = finder.castView(view, R.id.gridview_impression, "field 'mGridviewImpression'");
    view = finder.findRequiredView(source, R.id.gridview_field, "field 'mGridviewField'");
    target.mGridviewField = finder.castView(view, R.id.gridview_field, "field 'mGridviewField'");
    view = finder.findRequiredView(source, R.id.rl_add_contribte, "field 'mRlAddContribte'");
    target.mRlAddContribte = finder.castView(view, R.id.rl_add_contribte, "field 'mRlAddContribte'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'mMyScrollview'");
    target.mMyScrollview = finder.castView(view, R.id.my_scrollview, "field 'mMyScrollview'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
    view = finder.findRequiredView(source, R.id.new_person_brand_change_bg, "field 'mNewPersonBrandChangeBg'");
    target.mNewPersonBrandChangeBg = finder.castView(view, R.id.new_person_brand_change_bg, "field 'mNewPersonBrandChangeBg'");
    view = finder.findRequiredView(source, R.id.top_banner, "field 'mTopBanner'");
    target.mTopBanner = finder.castView(view, R.id.top_banner, "field 'mTopBanner'");
    view = finder.findRequiredView(source, R.id.new_fish_tool_bg, "field 'mNewFishToolBg'");
    target.mNewFishToolBg = finder.castView(view, R.id.new_fish_tool_bg, "field 'mNewFishToolBg'");
  }

  @Override
  public void unbind(T target) {
    target.mImgUserHead = null;
    target.mTvNickName = null;
    target.mRlNickName = null;
    target.mTvLikeNum = null;
    target.mTvFocusNum = null;
    target.mGridviewImpression = null;
    target.mGridviewField = null;
    target.mRlAddContribte = null;
    target.mListView = null;
    target.mMyScrollview = null;
    target.mBtnBack = null;
    target.mTextHeadTitle = null;
    target.mNewPersonBrandChangeBg = null;
    target.mTopBanner = null;
    target.mNewFishToolBg = null;
  }
}
