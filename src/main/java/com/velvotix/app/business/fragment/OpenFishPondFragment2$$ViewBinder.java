/*
 * Wires the fragment's eight layout views into its fields and clears them again. bind must run
 * before any code touches those fields. unbind is the counterpart for when the view is torn down,
 * after which every field is null.
 */
package com.velvotix.app.business.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.velvotix.app.business.R;

public class OpenFishPondFragment2$$ViewBinder<T extends OpenFishPondFragment2>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.sp_pond_name, "field 'spPondName'");
        target.spPondName = finder.castView(view, R.id.sp_pond_name, "field 'spPondName'");
        view = finder.findRequiredView(source, R.id.tv_open_time, "field 'tvOpenTime'");
        target.tvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'tvOpenTime'");
        view = finder.findRequiredView(source, R.id.rl_select_open_time, "field 'rlSelectOpenTime'");
        target.rlSelectOpenTime = finder.castView(view, R.id.rl_select_open_time, "field 'rlSelectOpenTime'");
        view = finder.findRequiredView(source, R.id.img_add_resources, "field 'imgAddResources'");
        target.imgAddResources = finder.castView(view, R.id.img_add_resources, "field 'imgAddResources'");
        view = finder.findRequiredView(source, R.id.tv_res_des, "field 'tvResDes'");
        target.tvResDes = finder.castView(view, R.id.tv_res_des, "field 'tvResDes'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    }

    @Override
    public void unbind(T target) {
        target.etContent = null;
        target.spPondName = null;
        target.tvOpenTime = null;
        target.rlSelectOpenTime = null;
        target.imgAddResources = null;
        target.tvResDes = null;
        target.gridview = null;
        target.videoView = null;
    }
}
