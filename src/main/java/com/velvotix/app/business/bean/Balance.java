/*
 * Read-only record that pairs an angler's id, avatar and nickname with a deposit balance.
 */
package com.velvotix.app.business.bean;

/**
 * Fish deposit balance of one angler at the site.
 */
public class Balance extends Entity {

    private long userId;
    private String portriat;
    private String nickName;
    /**
     * A whole-number count, not a fractional amount.
     */
    private int balance;

    public long getUserId() {
        return userId;
    }

    public String getPortriat() {
        return portriat;
    }

    public String getNickName() {
        return nickName;
    }

    public int getBalance() {
        return balance;
    }
}
