/*
 * Binds the fragment's eight view fields to the views with matching ids in an inflated layout, and
 * clears them again. bind looks up each id as a required view and casts it to the field's declared
 * type, passing a field label for error messages. unbind sets the same fields back to null. The
 * fragment reaches this class through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.velvotix.app.business.fishtool.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class FTGatheringFragment$$ViewBinder<T extends FTGatheringFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given label when the id is absent, so every listed id must
    // exist in the layout passed as source; castView takes its target type from the field being
    // assigned.
    view = finder.findRequiredView(source, R.id.gathering_code, "field 'mGatheringCode'");
    target.mGatheringCode = finder.castView(view, R.id.gathering_code, "field 'mGatheringCode'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.save_gathering_qrcode, "field 'mSaveGatheringQrcode'");
    target.mSaveGatheringQrcode = finder.castView(view, R.id.save_gathering_qrcode, "field 'mSaveGatheringQrcode'");
    view = finder.findRequiredView(source, R.id.tv_no_data_txt, "field 'mTvNoDataTxt'");
    target.mTvNoDataTxt = finder.castView(view, R.id.tv_no_data_txt, "field 'mTvNoDataTxt'");
    view = finder.findRequiredView(source, R.id.tv_reload_data_txt, "field 'mTvReloadDataTxt'");
    target.mTvReloadDataTxt = finder.castView(view, R.id.tv_reload_data_txt, "field 'mTvReloadDataTxt'");
    view = finder.findRequiredView(source, R.id.img_no_permission, "field 'mImgNoPermission'");
    target.mImgNoPermission = finder.castView(view, R.id.img_no_permission, "field 'mImgNoPermission'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mNoData = finder.castView(view, R.id.no_data, "field 'mNoData'");
  }

  @Override
  public void unbind(T target) {
    // This must null exactly the fields that bind assigns; a field added to bind but not here
    // would keep its view referenced after onDestroyView.
    target.mGatheringCode = null;
    target.mText = null;
    target.mSaveGatheringQrcode = null;
    target.mTvNoDataTxt = null;
    target.mTvReloadDataTxt = null;
    target.mImgNoPermission = null;
    target.rlNoData = null;
    target.mNoData = null;
  }
}
