/*
 * Connects MyMessageActivity's annotated fields to views in the supplied source for ButterKnife.
 * bind finds each of the six views by resource id through the Finder and casts it to the field's
 * type, passing a field description for error reports, so a layout missing one of these ids or
 * holding a wrong view type fails during binding. The list is cast to the app's own
 * LoadMoreListView and the refresh frame to PtrFrameLayout. unbind sets all six fields back to
 * null so the activity no longer references the views.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyMessageActivity$$ViewBinder<T extends com.velvotix.app.business.activity.MyMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The header ids match those bound for MessageActivity, while the list and refresh ids are
        // specific to this screen's layout.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
        target.mBtnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        target.mTextHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
        target.mTxtHeadRight = (TextView) finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
        view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
        target.mImgHeadRight = (ImageView) finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
        view = finder.findRequiredView(source, R.id.my_message_loadmorelistview, "field 'mMyMessageLoadmorelistview'");
        target.mMyMessageLoadmorelistview = (LoadMoreListView) finder.castView(view, R.id.my_message_loadmorelistview, "field 'mMyMessageLoadmorelistview'");
        view = finder.findRequiredView(source, R.id.my_message_ptr, "field 'mMyMessagePtr'");
        target.mMyMessagePtr = (PtrFrameLayout) finder.castView(view, R.id.my_message_ptr, "field 'mMyMessagePtr'");
    }

    /**
     * Clears every field that bind assigned, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.mBtnBack = null;
        target.mTextHeadTitle = null;
        target.mTxtHeadRight = null;
        target.mImgHeadRight = null;
        target.mMyMessageLoadmorelistview = null;
        target.mMyMessagePtr = null;
    }
}
