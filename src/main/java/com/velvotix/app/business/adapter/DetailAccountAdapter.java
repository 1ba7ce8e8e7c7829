/*
 * Shows each NewDetailAccount record as one list row: a fixed income label, the record's use time
 * formatted by DateUtil, and its pay money in a fixed text colour. Records reach the base class's
 * datalist through addOrReplaceData, and getView reads them by position.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.bean.NewDetailAccount;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;

import java.util.List;

/**
 * ========定制交易记录适配器=========
 *
 */
public class DetailAccountAdapter extends AbstractAdapter<NewDetailAccount> {

    public DetailAccountAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<NewDetailAccount> data, SearchTypeEnum searchType) {
        // Delegates to the base class's four-argument overload with 0 for both extra arguments;
        // getView later reads the records from datalist.
        addOrReplaceData(data,searchType,0,0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the row layout parameters from that
            // parent; a recycled convertView skips this and only has its three texts reset below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_account_item,parent,false);
        }
        TextView description = BaseViewHolder.get(convertView, R.id.direction);
        TextView tradeTime = BaseViewHolder.get(convertView, R.id.creatTime);
        TextView tradeMoney = BaseViewHolder.get(convertView, R.id.tradeMoney);
        description.setText("核票收入");
        tradeTime.setText(DateUtil.getStringTime(datalist.get(position).getUseTime()));
        tradeMoney.setText(""+datalist.get(position).getPayMoney());
        tradeMoney.setTextColor(Color.parseColor("#f4817a"));
        return convertView;
    }
}
