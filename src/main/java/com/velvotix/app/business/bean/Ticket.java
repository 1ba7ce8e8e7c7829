/*
 * Holds one ticket record: the user's nickname and portrait, ticket and order identifiers, the
 * product and site it belongs to, several money amounts as doubles, times as longs and an int
 * status. Each value comes in through a setter and goes out through its getter. No method checks a
 * value or derives one field from another, so call order does not matter. It declares no toString.
 */
package com.velvotix.app.business.bean;

public class Ticket extends Entity {
    private String nickname;
    private String ticketName;
    private String portrait;//头像
    private long buyTime; //买票时间
    /**
     * depositFee, outOfPocket and primeCost are kept exactly as set, with no rounding, currency
     * scale or sign check, and none is computed from the others.
     */
    private double depositFee;//押金
    /**
     * A double, so fractional values such as 1.5 are kept; its unit is not set anywhere here.
     */
    private double  duration;//时长
    private long expirationDate;//期限
    private int fishSiteId;//鱼塘ID
    private String orderId;
    private double outOfPocket;
    private int pid; //产品ID
    private double primeCost;//票价
    //  订单状态
    private int status;
    /**
     * tid is a long while uid and pid are ints, so only tid can hold values above 2147483647.
     */
    private long tid;
    private int uid;
    private long useTime;//使用时间

    /**
     * useTime, buyTime and expirationDate are independent longs; nothing checks that one comes
     * before another.
     */
    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public double getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(double depositFee) {
        this.depositFee = depositFee;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getFishSiteId() {
        return fishSiteId;
    }

    public void setFishSiteId(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOutOfPocket() {
        return outOfPocket;
    }

    public void setOutOfPocket(double outOfPocket) {
        this.outOfPocket = outOfPocket;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public double getPrimeCost() {
        return primeCost;
    }

    public void setPrimeCost(double primeCost) {
        this.primeCost = primeCost;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }



}
