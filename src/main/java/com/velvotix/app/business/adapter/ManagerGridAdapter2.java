/*
 * Adapter that shows a list of ManagerMenu2 cells as a grid, each cell an icon resource over a
 * label. The caller builds the cells and supplies them through addOrReplaceData; getView only
 * reads them.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.ManagerMenu2;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

/**
 * Grid of the management pages: one cell per module the user may open, its icon above its name.
 */
public class ManagerGridAdapter2 extends AbstractAdapter<ManagerMenu2> {

    public ManagerGridAdapter2(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<ManagerMenu2> data, SearchTypeEnum searchType) {
        // NEW replaces the cells and OLD appends them; the last two arguments are ignored.
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh cell is inflated; reused cells keep their cached icon and label views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_manager_grid, parent, false);
        }
        ImageView ivItem = BaseViewHolder.get(convertView, R.id.iv_item);
        TextView tvItem = BaseViewHolder.get(convertView, R.id.tv_item);

        ManagerMenu2 managerMenu2 = datalist.get(position);
        // getDrawableId is used as a drawable resource id, so every cell needs one set by whatever
        // builds it.
        ivItem.setImageResource(managerMenu2.getDrawableId());
        tvItem.setText(managerMenu2.getName());
        return convertView;
    }
}
