/*
 * Lists DetailFish records as use and deposit rows. Direction 0 shows a use label with a minus
 * sign before the trade money, and direction 1 shows a deposit label with a plus sign. Each row
 * also shows its create time through DateUtil. Records reach datalist through addOrReplaceData,
 * and getView reads them by position.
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
import com.velvotix.app.business.bean.DetailFish;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;

import java.util.List;

public class DetailSaveFishAdapter extends AbstractAdapter<DetailFish> {

    /**
     * Holds the same Context that is passed to the base constructor; getView inflates rows through
     * this field.
     */
    private Context mContext;

    public DetailSaveFishAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void addOrReplaceData(List data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_account_item, null);
        }
        TextView direction = BaseViewHolder.get(convertView, R.id.direction);
        TextView tradeMoney = BaseViewHolder.get(convertView, R.id.tradeMoney);
        // For a record with direction 1 and trade money 20, the row shows the deposit label and
        // "+20"; direction 0 gives the use label and a full-width minus before the amount.
        if (datalist.get(position).getDirection() == 0) {
            direction.setText("使用");
            tradeMoney.setText("－" + datalist.get(position).getTradeMoney());
        } else if (1 == datalist.get(position).getDirection()) {
            direction.setText("存鱼");
            tradeMoney.setText("+" + datalist.get(position).getTradeMoney());
        }
        TextView creatTime = BaseViewHolder.get(convertView, R.id.creatTime);
        creatTime.setText(DateUtil.getStringTime(datalist.get(position).getCreateTime()));
        return convertView;
    }
}
