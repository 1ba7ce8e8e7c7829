/*
 * Read-only shop record with no setters, so an instance made in code keeps shopId and status at 0
 * and the strings null.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * A tackle shop the user works for (status is the user's status there).
 */
public class FTShop extends Entity {

    private long shopId;
    private String name;
    private int status;
    private String mainImg;

    public long getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getMainImg() {
        return mainImg;
    }
}
