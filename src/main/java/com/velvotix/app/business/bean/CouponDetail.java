/*
 * Read-only entry that pairs a user's nickname with when they got a coupon and whether it was
 * used.
 */
package com.velvotix.app.business.bean;

/**
 * One user who received or used a coupon.
 */
public class CouponDetail extends Entity {

    private String nickname;
    private long getTime; // time the coupon was received
    private int status; // 0 not used, 1 used

    public String getNickname() {
        return nickname;
    }

    public long getGetTime() {
        return getTime;
    }

    public int getStatus() {
        return status;
    }
}
