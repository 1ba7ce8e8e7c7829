/*
 * AccountPresenter calls notifyAcountListChange after a status-0 list fetch,
 * notifyAddAcountDataChange after a successful bind, and showError otherwise.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.AcountList;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

public interface IAccountView {
    void notifyAcountListChange(List<AcountList> acountLists, SearchTypeEnum typeEnum);

    void notifyAddAcountDataChange();

    void showError(String msg);
}
