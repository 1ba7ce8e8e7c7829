/*
 * Lets a presenter reach the view's AbstractAdapter, push a list of WithdrawOrders with its
 * SearchTypeEnum, or show an error message.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.base.AbstractAdapter;
import com.velvotix.app.business.bean.WithdrawOrders;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

public interface ICashRunningView {
    AbstractAdapter getAdapter();

    void notifyDataChange(List<WithdrawOrders> withdrawOrders, SearchTypeEnum typeEnum);

    void showError(String msg);
}
