/*
 * Adapter for a list of names with a check box on each row. The ticks come from the position list
 * selects, not from the check boxes. Callers change that list through getSelects and then refresh
 * the adapter, so getView redraws the ticks.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list of names (fish species of a pond): each row is ticked when its position is in
 * getSelects(), the live list that the screen fills and changes.
 */
public class MyAdapter extends AbstractAdapter<String> {

    /**
     * Holds row positions, not names, so it must be cleared or remapped whenever the rows are
     * replaced.
     */
    private List<Integer> selects = new ArrayList<Integer>();

    public MyAdapter(List<String> list, Context mContext) {
        super(mContext);
        addOrReplaceData(list, SearchTypeEnum.NEW);
    }

    @Override
    public void addOrReplaceData(List<String> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    /**
     * To drop a position, callers must use remove(Integer.valueOf(pos)), because remove(int)
     * removes by index.
     */
    public List<Integer> getSelects() {
        return selects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_multi_select, parent, false);
        }
        TextView tvName = BaseViewHolder.get(convertView, R.id.tv_name);
        CheckBox cbSelect = BaseViewHolder.get(convertView, R.id.cb_select);
        tvName.setText(datalist.get(position));
        // position is boxed to Integer for contains. With selects [0, 2], rows 0 and 2 come out
        // ticked, and a reused row is unticked.
        cbSelect.setChecked(selects.contains(position));
        return convertView;
    }
}
