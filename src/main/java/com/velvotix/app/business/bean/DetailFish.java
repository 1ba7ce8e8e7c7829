/*
 * Describes one entry of a fish-catch ledger: when it was created, its direction, the site and
 * user it belongs to, the traded amount and a portrait string. Fields are set and read only
 * through matching accessors with no validation, and toString lists all six for logging.
 */
package com.velvotix.app.business.bean;

/**
 * 捞鱼明细
 *
 */


public class DetailFish extends Entity {

    private long createTime;
    private int direction;  // 状态 1: 回钓  -1:收入
    private int siteId;
    /**
     * Held as an int, so only whole amounts fit; whether money went in or out is recorded
     * separately in direction.
     */
    private int tradeMoney;
    private int userId;
    private String portriat;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(int tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPortriat() {
        return portriat;
    }

    public void setPortriat(String portriat) {
        this.portriat = portriat;
    }

    @Override
    public String toString() {
        // Only portriat is wrapped in quotes, so an unset portrait prints as 'null' while the
        // numeric fields print bare, unset ones as 0.
        return "DetailFish{" +
                "createTime=" + createTime +
                ", direction=" + direction +
                ", siteId=" + siteId +
                ", tradeMoney=" + tradeMoney +
                ", userId=" + userId +
                ", portriat='" + portriat + '\'' +
                '}';
    }
}
