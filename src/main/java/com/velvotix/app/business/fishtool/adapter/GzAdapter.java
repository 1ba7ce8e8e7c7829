/*
 * Shows each Impression as a single text row, reusing recycled rows and finding the label view
 * through BaseViewHolder. addOrReplaceData forwards to the base class with both extra arguments
 * fixed at 0.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Impression;

import java.util.List;

/**
 * Choice list of the directed-coupon popups (rule, group of users): one label per row.
 */
public class GzAdapter extends AbstractAdapter<Impression> {

    public GzAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<Impression> data, SearchTypeEnum searchType) {
        // The zeros are passed on every update, so callers choose only the data and the search
        // type.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled, and the label is reset on every call so a
        // reused row never shows another item's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gz, parent, false);
        }
        TextView tvLabel = BaseViewHolder.get(convertView, R.id.tv_label);
        tvLabel.setText(datalist.get(position).getLabel());
        return convertView;
    }
}
