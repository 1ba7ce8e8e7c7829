/*
 * Shows each Dicts entry's value as the name text in an item_region row. getView inflates a row
 * only when no recycled one is given, stores a ViewHolder in the row's tag so later reuse skips
 * the view lookups, and hands the holder to initVal, which fills in the text.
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
import com.velvotix.app.business.fishtool.bean.Dicts;

import java.util.List;

public class ListAdapter extends AbstractAdapter<Dicts> {
    private int selectIndex = 0;
    public ListAdapter(Context mContext) {
        super(mContext);
    }

    public void addOrReplaceData(List<Dicts> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag holds the ViewHolder created at inflation, so recycled rows cast it back instead
        // of binding their views again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_region, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        initVal(holder, position);
        return convertView;
    }

    private void initVal(ViewHolder holder, int position) {
        Dicts dicts = datalist.get(position);
        holder.tvRegionName.setText(dicts.getValue());
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view passed in, using the matching
     * ViewBinder for this class.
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

    public void setSelectIndex(int pos){
        selectIndex = pos;
    }
}
