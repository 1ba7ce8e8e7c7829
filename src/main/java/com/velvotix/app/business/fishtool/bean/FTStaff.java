/*
 * Staff record whose only mutable field is status, so a loaded instance can be switched between
 * enabled and disabled in place while the other fields stay as received.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * A staff member of a shop.
 */
public class FTStaff extends Entity {

    private int uid;
    private String nickname;
    private String phone;
    private String portriat;
    private int status; // 1 enabled, 0 disabled
    private long shopId;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortriat() {
        return portriat;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; nothing here limits it to 1 or 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getShopId() {
        return shopId;
    }
}
