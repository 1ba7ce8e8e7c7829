/*
 * Holds one withdrawal as read from the server, all read-only.
 */
package com.velvotix.app.business.bean;

/**
 * One withdrawal (status 0/1 in progress, 2 done, 3 failed; tradeFee in cents).
 */
public class WithdrawOrders extends Entity {

    private String tradeNo;
    private int status;
    private long createTime;
    /**
     * A boxed Integer, so it is null when the answer omits it, and unboxing it then throws; a
     * value of 1250 means 12.50.
     */
    private Integer tradeFee;
    private String desc;

    public String getTradeNo() {
        return tradeNo;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Integer getTradeFee() {
        return tradeFee;
    }

    public String getDesc() {
        return desc;
    }
}
