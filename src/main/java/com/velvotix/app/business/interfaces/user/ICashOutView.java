/*
 * CashOutPresenter pushes withdraw rules (always tagged NEW), a withdrawal success signal or error
 * text here; getTotalMoney hands back a String.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.WithdrawRule;
import com.velvotix.app.business.common.SearchTypeEnum;

import java.util.List;

public interface ICashOutView {

    void notifyWithDrawRule(List<WithdrawRule> withdrawRules, SearchTypeEnum typeEnum);

    String getTotalMoney();

    void showError(String msg);

    void castMoneySuccuss();
}
