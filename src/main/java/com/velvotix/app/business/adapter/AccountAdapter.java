/*
 * Supplies list rows for Account items on top of AbstractAdapter: refreshed data is handed to the
 * base class, and each row is inflated from the account_item layout once and then reused. The row
 * view is returned just as inflated, with no field of the Account written into it.
 */
package com.velvotix.app.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.Account;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

public class AccountAdapter extends AbstractAdapter<Account> {
    public AccountAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * 在网络请求数据成功后，调用此方法更新列表
     * SearchTypeEnum searchType:请求数据类型[刷新还是加载更多]
     */
    @Override
    public void addOrReplaceData(List<Account> data, SearchTypeEnum searchType) {
        addOrReplaceData(data, searchType, 0, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.account_item, parent, false);
        }

        return convertView;
    }

}
