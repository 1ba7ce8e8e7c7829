/*
 * Binds the eight view fields of an OrderActivity to views found in a source by resource id, and
 * clears them again. For each field, bind asks the finder for the view by id, then casts it to the
 * field's declared type before assigning it. unbind sets the same eight fields back to null, so
 * the activity stops holding those views.
 */
package com.velvotix.app.business.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.view.SearchView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is read only by the castView
        // call on the line after it.
        View view;
        // findRequiredView fails when the source has no view with this id; the quoted text names
        // the field in that error and in a failed cast.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack'");
        target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
        view = finder.findRequiredView(source, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        target.mTextHeadTitle = finder.castView(view, R.id.textHeadTitle, "field 'mTextHeadTitle'");
        view = finder.findRequiredView(source, R.id.txt_head_right, "field 'mTxtHeadRight'");
        target.mTxtHeadRight = finder.castView(view, R.id.txt_head_right, "field 'mTxtHeadRight'");
        view = finder.findRequiredView(source, R.id.img_head_right, "field 'mImgHeadRight'");
        target.mImgHeadRight = finder.castView(view, R.id.img_head_right, "field 'mImgHeadRight'");
        view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
        target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
        view = finder.findRequiredView(source, R.id.order, "field 'mOrder'");
        target.mOrder = finder.castView(view, R.id.order, "field 'mOrder'");
        view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'");
        target.mPtrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'");
        view = finder.findRequiredView(source, R.id.main_search_layout, "field 'mMainSearchLayout'");
        target.mMainSearchLayout = finder.castView(view, R.id.main_search_layout, "field 'mMainSearchLayout'");
    }

    /**
     * Must null exactly the fields bind assigns; a field left out here would keep its view
     * referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mBtnBack = null;
        target.mTextHeadTitle = null;
        target.mTxtHeadRight = null;
        target.mImgHeadRight = null;
        target.mSearch = null;
        target.mOrder = null;
        target.mPtrFrameLayout = null;
        target.mMainSearchLayout = null;
    }
}
