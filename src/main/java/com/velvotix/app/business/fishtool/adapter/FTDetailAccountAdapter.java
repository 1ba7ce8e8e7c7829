/*
 * Lists wallet entries as received payments: every row shows the same receipt label, the order
 * amount in a fixed reddish colour, and the payment time. Rows are inflated once and reused, and
 * the three text views are fetched through BaseViewHolder on each call.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.base.BaseViewHolder;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.FishToolWallet;
import com.velvotix.app.business.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class FTDetailAccountAdapter extends AbstractAdapter<FishToolWallet> {

    public FTDetailAccountAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<FishToolWallet> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_account_item, parent, false);
        }
        TextView description = BaseViewHolder.get(convertView, R.id.direction);
        TextView tradeTime = BaseViewHolder.get(convertView, R.id.creatTime);
        TextView tradeMoney = BaseViewHolder.get(convertView, R.id.tradeMoney);
        description.setText("收款");
        // The #0.00 pattern always prints two decimals and at least one integer digit, so 5
        // becomes 5.00 and 0.5 becomes 0.50.
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
        tradeMoney.setText(decimalFormat.format(datalist.get(position).getOrdersMoney()));
        tradeMoney.setTextColor(Color.parseColor("#f4817a"));
        // payTime goes through DateUtil.getStringTime, the same conversion FTLookBoardAdapter uses
        // for its time column.
        tradeTime.setText(DateUtil.getStringTime(datalist.get(position).getPayTime()));
        return convertView;
    }
}
