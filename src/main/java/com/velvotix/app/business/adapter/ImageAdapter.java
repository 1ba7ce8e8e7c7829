/*
 * Adapter that shows picked image Uris as grid cells, each loaded with Glide and cropped to fill
 * its cell. It starts empty; rows arrive through addOrReplaceData, and the caller refreshes the
 * view.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

/**
 * Grid of picked image Uris, one picture per cell.
 */
public class ImageAdapter extends AbstractAdapter<Uri> {

    public ImageAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<Uri> data, SearchTypeEnum searchType) {
        // Forwards to AbstractAdapter, which ignores the two trailing arguments.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        }
        ImageView image = BaseViewHolder.get(convertView, R.id.imageView);
        // On a recycled cell, Glide replaces the pending load for that ImageView with this one. A
        // fast scroll therefore does not leave an old picture in place.
        Glide.with(mContext).load(datalist.get(position)).centerCrop().into(image);
        return convertView;
    }
}
