/*
 * Candidate recipient of a directed coupon: server fields with getters only, plus a check flag the
 * screen toggles.
 */
package com.velvotix.app.business.bean;

/**
 * A user that a directed coupon can be sent to; check is the local selection.
 */
public class FilterCouponUser extends Entity {

    private long uid;
    private String nickname;
    private String portriat;
    /**
     * Starts false for every new object.
     */
    private boolean check;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortriat() {
        return portriat;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
