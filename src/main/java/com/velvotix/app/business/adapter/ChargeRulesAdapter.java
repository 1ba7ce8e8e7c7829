/*
 * Lists the tiers of a fee schedule, one row per RulesBean. Each row reuses its inflated
 * item_dialog_charge view and shows the tier's amount range and the fee charged per transaction in
 * that range.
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
import com.velvotix.app.business.bean.ChargeRules;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

/**
 * 收费规则适配器
 */
public class ChargeRulesAdapter extends AbstractAdapter<ChargeRules.RulesBean> {
    private static final String TAG = ChargeRulesAdapter.class.getSimpleName();

    public ChargeRulesAdapter(Context context) {
        super(context);
    }

    @Override
    public void addOrReplaceData(List<ChargeRules.RulesBean> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_charge, null);
        }

        TextView chargeDescribe = BaseViewHolder.get(convertView, R.id.charging_rules_describe);
        TextView chargePrice = BaseViewHolder.get(convertView, R.id.charging_rules_price);

        ChargeRules.RulesBean rulesBean = datalist.get(position);

        // A max of 0 marks an open-ended top tier: min 500 shows as ">500元 交易后每笔收：", while min 100
        // and max 500 show as "100－500元 交易后每笔收：".
        if (rulesBean.getMax() == 0) {
            chargeDescribe.setText(">" + rulesBean.getMin() + "元 交易后每笔收：");
        } else {
            chargeDescribe.setText(rulesBean.getMin() + "－" + rulesBean.getMax() + "元 交易后每笔收：");
        }

        // The fee is appended as it is, e.g. a fee of 2 shows as "2元".
        chargePrice.setText(rulesBean.getFee() + "元");

        return convertView;
    }


}
