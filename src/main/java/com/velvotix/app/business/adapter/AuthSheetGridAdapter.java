/*
 * Keeps SheetGridAdapter's data and behaviour, but draws each grid cell with its own layout that
 * holds only a text label.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseViewHolder;

/**
 * The report grid of the staff permission screens: the reports of SheetGridAdapter, by name only,
 * that the reports permission opens.
 */
public class AuthSheetGridAdapter extends SheetGridAdapter {

    /**
     * A separate reference to the context, used here only to inflate the cell layout.
     */
    private Context mContext;

    public AuthSheetGridAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_auth_sheet_grid, parent, false);
        }
        TextView tv = BaseViewHolder.get(convertView, R.id.tv_item);
        // position indexes the inherited img_text array directly, so cell n shows img_text[n].
        tv.setText(img_text[position]);
        return convertView;
    }
}
