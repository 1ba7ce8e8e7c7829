/*
 * Holds one deposit or use entry: the user's id, name and portrait, the amount, the direction and
 * the creation time, all read-only.
 */
package com.velvotix.app.business.bean;

/**
 * One fish deposit record of the site (direction 1 deposit, 0 use).
 */
public class SaveFishRunningAcc extends Entity {

    /**
     * The user id is a long here, while the staff list gives user ids as strings.
     */
    private long userId;
    private String portriat;
    private String nickname;
    private int direction;
    private int tradeMoney;
    private long createTime;

    public long getUserId() {
        return userId;
    }

    public String getPortriat() {
        return portriat;
    }

    public String getNickname() {
        return nickname;
    }

    public int getDirection() {
        return direction;
    }

    public int getTradeMoney() {
        return tradeMoney;
    }

    public long getCreateTime() {
        return createTime;
    }
}
