/*
 * Declares an adapter over withdrawal order records, built on AbstractAdapter, with only a context
 * passed to the superclass constructor.
 */
package com.velvotix.app.business.fishtool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.common.SearchTypeEnum;
import com.velvotix.app.business.fishtool.bean.FTWithdrawOrders;

import java.util.List;

public class FTCashRunningAdapter extends AbstractAdapter<FTWithdrawOrders> {

    public FTCashRunningAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void addOrReplaceData(List<FTWithdrawOrders> data, SearchTypeEnum searchType) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
