/*
 * Read-only record of one bound payout account, exposed through getters only.
 */
package com.velvotix.app.business.bean;

/**
 * A payout account bound to a site or shop (WeChat is platform 1).
 */
public class AcountList extends Entity {

    private long uid;
    private int platform; // 1: WeChat
    private String bindAccountNum; // the bound account, masked
    /**
     * The holder's real name as a plain string, unlike the masked account number.
     */
    private String realname;

    public long getUid() {
        return uid;
    }

    public int getPlatform() {
        return platform;
    }

    public String getBindAccountNum() {
        return bindAccountNum;
    }

    public String getRealname() {
        return realname;
    }
}
