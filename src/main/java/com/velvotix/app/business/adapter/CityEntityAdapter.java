/*
 * Adapter for a list of CityEntity rows that shows each city's name in the shared item_choice_city
 * layout. Its rows live in AbstractAdapter's datalist; they are set at construction and later
 * replaced or extended through addOrReplaceData.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.CityEntity;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

/**
 * One step of the city picker (ChoiceCityActivity): the city names, one per row.
 */
public class CityEntityAdapter extends AbstractAdapter<CityEntity> {

    public CityEntityAdapter(Context mContext, List<CityEntity> data) {
        super(mContext);
        // Fills the rows with NEW, so the list starts as exactly data; null data gives an empty
        // list.
        addOrReplaceData(data, SearchTypeEnum.NEW);
    }

    @Override
    public void addOrReplaceData(List<CityEntity> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, and BaseViewHolder then finds the name view in the row's
        // tag cache.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choice_city, parent, false);
        }
        TextView tvName = BaseViewHolder.get(convertView, R.id.tv_city_name);
        tvName.setText(datalist.get(position).getCityName());
        return convertView;
    }
}
