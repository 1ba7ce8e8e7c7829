/*
 * Looks up thirteen views of a PublishActivity by resource id and stores each in the matching
 * package-visible field of the target, then clears those same fields again on unbind. bind must
 * run after the activity's content view is set, because every lookup searches the source for a
 * view that already exists; PublishActivity.onCreate reaches it through ButterKnife.bind right
 * after setContentView. unbind is the reverse step and leaves every field null, so any later use
 * of them throws a NullPointerException.
 */
package com.velvotix.app.business.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

/**
 * The type parameter lets one binder serve PublishActivity or any subclass, since it only touches
 * fields declared on PublishActivity.
 */
public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines first finds the view by id,
        // then casts it to the field's declared type.
        View view;
        // findRequiredView fails when the id is absent from the source instead of handing back
        // null, and the quoted field description goes into that error message; castView likewise
        // names the field when the view has the wrong class.
        view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = (View) finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
        target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
        view = (View) finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
        target.txtHeadRight = (TextView) finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
        target.imgHeadRight = (ImageView) finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_put_the_fish, "field 'tvPutTheFish'");
        target.tvPutTheFish = (TextView) finder.castView(view, R.id.tv_put_the_fish, "field 'tvPutTheFish'");
        view = (View) finder.findRequiredView(source, R.id.rl_put_the_fish, "field 'rlPutTheFish'");
        target.rlPutTheFish = (RelativeLayout) finder.castView(view, R.id.rl_put_the_fish, "field 'rlPutTheFish'");
        view = (View) finder.findRequiredView(source, R.id.tv_open_fish_pool, "field 'tvOpenFishPool'");
        target.tvOpenFishPool = (TextView) finder.castView(view, R.id.tv_open_fish_pool, "field 'tvOpenFishPool'");
        view = (View) finder.findRequiredView(source, R.id.rl_open_fish_pool, "field 'rlOpenFishPool'");
        target.rlOpenFishPool = (RelativeLayout) finder.castView(view, R.id.rl_open_fish_pool, "field 'rlOpenFishPool'");
        view = (View) finder.findRequiredView(source, R.id.tv_close_fish_pool, "field 'tvCloseFishPool'");
        target.tvCloseFishPool = (TextView) finder.castView(view, R.id.tv_close_fish_pool, "field 'tvCloseFishPool'");
        view = (View) finder.findRequiredView(source, R.id.rl_close_fish_pool, "field 'rlCloseFishPool'");
        target.rlCloseFishPool = (RelativeLayout) finder.castView(view, R.id.rl_close_fish_pool, "field 'rlCloseFishPool'");
        view = (View) finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity'");
        target.tvActivity = (TextView) finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
        view = (View) finder.findRequiredView(source, R.id.rl_activity, "field 'rlActivity'");
        target.rlActivity = (RelativeLayout) finder.castView(view, R.id.rl_activity, "field 'rlActivity'");
        // layoutViewpager is the only ViewPager field, so a layout that puts this id on some other
        // widget fails here at castView rather than later.
        view = (View) finder.findRequiredView(source, R.id.layout_viewpager, "field 'layoutViewpager'");
        target.layoutViewpager = (ViewPager) finder.castView(view, R.id.layout_viewpager, "field 'layoutViewpager'");
    }

    /**
     * Drops the activity's references to its views; it has to name the same fields bind assigns,
     * or any field left out keeps holding its old view.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.textHeadTitle = null;
        target.txtHeadRight = null;
        target.imgHeadRight = null;
        target.tvPutTheFish = null;
        target.rlPutTheFish = null;
        target.tvOpenFishPool = null;
        target.rlOpenFishPool = null;
        target.tvCloseFishPool = null;
        target.rlCloseFishPool = null;
        target.tvActivity = null;
        target.rlActivity = null;
        target.layoutViewpager = null;
    }
}
