/*
 * Connects ShoppingActivity's nine view fields to its layout through ButterKnife. bind finds each
 * view by resource id in the source and casts it to the field's declared type, and unbind sets the
 * same nine fields back to null so the activity no longer holds those views. bind must run before
 * the activity reads any of these fields. Each pair of calls passes the same id and a field label,
 * which the finder uses when it reports a missing view or a failed cast.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShoppingActivity$$ViewBinder<T extends com.velvotix.app.business.activity.ShoppingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. findRequiredView fails when the id is absent,
        // and castView fails when the view is not of the field's type, so a layout mismatch shows
        // up here rather than at first use.
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'textHeadTitle'");
        target.textHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'textHeadTitle'");
        view = finder.findRequiredView(source, R.id.txt_head_right, "field 'txtHeadRight'");
        target.txtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'txtHeadRight'");
        view = finder.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight'");
        target.imgHeadRight = finder.castView(view, R.id.img_head_right, "field 'imgHeadRight'");
        view = finder.findRequiredView(source, R.id.tv_store_status, "field 'tvStoreStatus'");
        target.tvStoreStatus = finder.castView(view, R.id.tv_store_status, "field 'tvStoreStatus'");
        view = finder.findRequiredView(source, R.id.rl_store_status, "field 'rlStoreStatus'");
        target.rlStoreStatus = finder.castView(view, R.id.rl_store_status, "field 'rlStoreStatus'");
        // The cast target is always the field's declared type, which here is RelativeLayout.
        view = finder.findRequiredView(source, R.id.img_add_goods, "field 'imgAddGoods'");
        target.imgAddGoods = finder.castView(view, R.id.img_add_goods, "field 'imgAddGoods'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields that bind sets; a field added to bind needs a matching line here.
        target.btnBack = null;
        target.textHeadTitle = null;
        target.txtHeadRight = null;
        target.imgHeadRight = null;
        target.tvStoreStatus = null;
        target.rlStoreStatus = null;
        target.imgAddGoods = null;
        target.listView = null;
        target.ptrFrameLayout = null;
    }
}
