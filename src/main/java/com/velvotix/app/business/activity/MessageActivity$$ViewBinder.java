/*
 * Connects MessageActivity's annotated fields to views in the supplied source for ButterKnife.
 * bind finds each view by its resource id through the Finder and then casts it to the field's
 * type, with a field description attached for error reports, so a missing view or a wrong type
 * fails during binding instead of later. unbind sets the same six fields back to null so the
 * activity stops holding the view objects.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageActivity$$ViewBinder<T extends com.velvotix.app.business.activity.MessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both header buttons, the title, the list and the pull-to-refresh frame are required
        // views, and each description string names the field it fills.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
        target.textHeadTitle = (TextView) finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
        view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
        target.txtHeadRight = (TextView) finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
        view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
        target.imgHeadRight = (ImageView) finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    }

    /**
     * Clears every field that bind assigned, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.textHeadTitle = null;
        target.txtHeadRight = null;
        target.imgHeadRight = null;
        target.listView = null;
        target.ptrFrameLayout = null;
    }
}
