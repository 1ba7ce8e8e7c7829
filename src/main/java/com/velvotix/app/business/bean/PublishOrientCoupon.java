/*
 * Describes one site coupon as read from the server: name, fee, validity window, issue and use
 * counts, state, per-user limit, spending rule and category. All of it is read-only through
 * getters.
 */
package com.velvotix.app.business.bean;

/**
 * A coupon issued by a fishing site (public or directed).
 */
public class PublishOrientCoupon extends Entity {

    private long id;
    private String couponName;
    /**
     * The fee is an int, so the coupon value holds no fractional part.
     */
    private int couponFee;
    private long startTime;
    private long endTime;
    private int amount;
    private int count; // received
    private int useCount;
    private int status; // 0 issuing, 1 stopped
    private int limit; // per user
    private int useRule; // minimum spend, 0 = none
    private int category; // 1 public, 2/3 directed
    /**
     * The site id is an int here, while the shop coupon of the same shape keys its owner by a long
     * shopId.
     */
    private int siteId;

    public long getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getStatus() {
        return status;
    }

    public int getLimit() {
        return limit;
    }

    public int getUseRule() {
        return useRule;
    }

    public int getCategory() {
        return category;
    }

    public int getSiteId() {
        return siteId;
    }
}
