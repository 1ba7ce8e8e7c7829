/*
 * Shows withdrawal orders as a list, one row per WithdrawOrders entry in datalist. Each row reuses
 * a ButterKnife ViewHolder kept in the view tag. It then shows a status label, the formatted
 * creation time, the amount in yuan and the order's description.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.WithdrawOrders;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CashRunningAdapter extends AbstractAdapter<WithdrawOrders> {
    public CashRunningAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * 在网络请求数据成功后，调用此方法更新列表
     * SearchTypeEnum searchType:请求数据类型[刷新还是加载更多]
     */
    @Override
    public void addOrReplaceData(List<WithdrawOrders> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cash_running, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WithdrawOrders orders = datalist.get(position);
        int type = orders.getStatus();
        // Statuses 0 and 1 share the same in-progress label, 2 shows success and 3 shows failure.
        switch (type) {
            case 0:
                holder.direction.setText("提现中");
                break;
            case 1:
                holder.direction.setText("提现中");
                break;
            case 2:
                holder.direction.setText("提现成功");
                break;
            case 3:
                holder.direction.setText("提现失败");
                break;
        }
        holder.creatTime.setText(DateUtil.getStringTime(orders.getCreateTime()));
        // A new formatter is built per row; the pattern always gives two decimals and at least one
        // integer digit, so a fee of 12345 shows as 123.45 and a fee of 5 as 0.05.
        DecimalFormat df = new DecimalFormat("#0.00");
        // 金额以分为单位，显示为元
        String s = df.format(orders.getTradeFee().intValue() / 100.0);
        holder.tvCashMoney.setText(s);
        // With a null desc the description text is cleared.
        if (orders.getDesc() != null) {
            holder.tvCashProblemDes.setText(orders.getDesc());
        } else {
            holder.tvCashProblemDes.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.creatTime)
        TextView creatTime;
        @Bind(R.id.direction)
        TextView direction;
        @Bind(R.id.tv_cash_money)
        TextView tvCashMoney;
        @Bind(R.id.tv_cash_problem_des)
        TextView tvCashProblemDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
