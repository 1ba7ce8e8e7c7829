/*
 * Binds the six view fields of the wallet detail activity, including its list and pull-to-refresh
 * frame, to views in the source, and nulls them in unbind. Each lookup fails with the quoted field
 * name when the id is missing, and each cast fails when the view is not the field's type. Fields
 * bound before such a failure stay set. bind needs the activity's layout already in place.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DetailAccountActivity$$ViewBinder<T extends com.velvotix.app.business.activity.DetailAccountActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
        target.textHeadTitle =
                finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
        view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
        target.txtHeadRight =
                finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
        view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
        target.imgHeadRight =
                finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
        view = finder.findRequiredView(source, R.id.listview_deatil_account, "field 'listviewDeatilAccount'");
        target.listviewDeatilAccount =
                finder.castView(view, R.id.listview_deatil_account, "field 'listviewDeatilAccount'");
        // The pull-to-refresh frame and the list are bound as a pair, because the activity hands
        // both to its presenter right after binding.
        view = finder.findRequiredView(source, R.id.ptr_frame_detail_account, "field 'ptrFrameDetailAccount'");
        target.ptrFrameDetailAccount =
                finder.castView(view, R.id.ptr_frame_detail_account, "field 'ptrFrameDetailAccount'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.textHeadTitle = null;
        target.txtHeadRight = null;
        target.imgHeadRight = null;
        target.listviewDeatilAccount = null;
        target.ptrFrameDetailAccount = null;
    }
}
