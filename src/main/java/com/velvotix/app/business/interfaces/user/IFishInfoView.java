/*
 * Supplies callers with a fish site id and a long user id.
 */
package com.velvotix.app.business.interfaces.user;

public interface IFishInfoView {
    int getFishSiteId();

    long getUserId_2();
}
