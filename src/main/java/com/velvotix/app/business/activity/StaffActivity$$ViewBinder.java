/*
 * Connects StaffActivity's six view fields to its layout through ButterKnife. bind finds each view
 * by id in the source and casts it to the field's type, failing on a missing id or a wrong widget
 * type. unbind nulls the same six fields so the activity stops holding those views.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class StaffActivity$$ViewBinder<T extends com.velvotix.app.business.activity.StaffActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup reuses the single view local, and the id and label passed to both calls must
        // match for error messages to name the right field.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
        target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
        view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
        target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
        view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
        target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigns; the two lists must be kept in step when fields
        // change.
        target.btnBack = null;
        target.textHeadTitle = null;
        target.txtHeadRight = null;
        target.imgHeadRight = null;
        target.listView = null;
        target.ptrFrameLayout = null;
    }
}
