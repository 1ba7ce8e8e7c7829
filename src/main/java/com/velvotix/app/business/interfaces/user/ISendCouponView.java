/*
 * Supplies coupon settings, with counts and money as Strings, start and end times as longs and
 * selected targets as Integers, and hears when sending succeeds.
 */
package com.velvotix.app.business.interfaces.user;

import java.util.ArrayList;

public interface ISendCouponView {
    int getCondition();

    String getCouponCount();

    String getLimitHasCount();

    long getCouponEndTime();

    long getCouponStartTime();

    long getId();

    String getCouponMoney();

    String getCouponName();

    String getConditionMoney();

    ArrayList<Integer> selectObjcets();

    void sendCouponSuccuss();
}
