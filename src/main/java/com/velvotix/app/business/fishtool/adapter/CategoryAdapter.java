/*
 * Shows a list of Impression items as item_region rows, each displaying the item's label. getView
 * inflates a row only when no recycled view is given and keeps its ViewHolder in the view tag, so
 * later calls reuse the views already found. initVal then sets the label for the row at that
 * position.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.Impression;

import java.util.List;

public class CategoryAdapter extends AbstractAdapter<Impression> {

    private int selectIndex = 0;

    public CategoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<Impression> data, SearchTypeEnum searchType) {
        // Forwards to the base class's four-argument overload with 0 for both extra arguments.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_region, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        Impression impression = datalist.get(position);
        holder.tvRegionName.setText(impression.getLabel());
    }

    /**
     * Does not redraw the list by itself.
     */
    public void setSelectIndex(int pos) {
        this.selectIndex = pos;
    }

    /**
     * Bound once per inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_region_name)
        TextView tvRegionName;
        @Bind(R.id.img_select_icon)
        ImageView imgSelectIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
