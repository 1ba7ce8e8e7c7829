/*
 * Records one bill line for a ticket pool, covering purchase, use and expiry times, fees in
 * several units, ids for the site, goods, order and people, a status, and the price paid. The
 * class only stores values through getters and setters and computes nothing, so any relation among
 * coupon, deposit, gold coin, out-of-pocket, prime-cost and payMoney amounts is up to whoever
 * fills it in. toString prints all nineteen fields for logging.
 */
package com.velvotix.app.business.bean;

/**
 * 记录小票池的帐目明细（含部分商城部分）
 *
 */

public class NewDetailAccount extends Entity {

    /**
     * Times are longs with no unit conversion here; buyTime, expirationDate and useTime all read 0
     * until set.
     */
    private long buyTime;
    /**
     * Amounts mix types: couponsFee, depositFee, outOfPocket and payMoney are double, while
     * goldCoinFee, earningsGoldCoinFee and primeCost are int and take whole values only.
     */
    private double couponsFee;
    private double depositFee;
    /**
     * The only float field, so it keeps single precision; this class fixes no unit for it.
     */
    private float duration;
    private int earningsGoldCoinFee;
    private long expirationDate;
    private int fishSiteId;
    private int goldCoinFee;
    private int goodId;
    /**
     * The order id is a string, unlike the numeric ids around it, so it stays null rather than 0
     * when unset.
     */
    private String orderId;
    private double outOfPocket;
    /**
     * Identifier widths differ: pid, tid and uid are long, while fishSiteId and goodId are int.
     */
    private long pid;
    private int primeCost;
    /**
     * A bare int; this class attaches no meaning to its values and accepts any number.
     */
    private int status;
    private String ticketName;
    private long tid;
    private long uid;
    private long useTime;
    /**
     * Declared last and printed last by toString, after useTime.
     */
    private double payMoney; //价格

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public double getCouponsFee() {
        return couponsFee;
    }

    public void setCouponsFee(double couponsFee) {
        this.couponsFee = couponsFee;
    }

    public double getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(double depositFee) {
        this.depositFee = depositFee;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getEarningsGoldCoinFee() {
        return earningsGoldCoinFee;
    }

    public void setEarningsGoldCoinFee(int earningsGoldCoinFee) {
        this.earningsGoldCoinFee = earningsGoldCoinFee;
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

    public int getGoldCoinFee() {
        return goldCoinFee;
    }

    public void setGoldCoinFee(int goldCoinFee) {
        this.goldCoinFee = goldCoinFee;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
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

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getPrimeCost() {
        return primeCost;
    }

    public void setPrimeCost(int primeCost) {
        this.primeCost = primeCost;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    @Override
    public String toString() {
        // orderId and ticketName are wrapped in quotes, so an unset one prints as 'null' inside
        // them; all other fields print bare.
        return "NewDetailAccount{" +
                "buyTime=" + buyTime +
                ", couponsFee=" + couponsFee +
                ", depositFee=" + depositFee +
                ", duration=" + duration +
                ", earningsGoldCoinFee=" + earningsGoldCoinFee +
                ", expirationDate=" + expirationDate +
                ", fishSiteId=" + fishSiteId +
                ", goldCoinFee=" + goldCoinFee +
                ", goodId=" + goodId +
                ", orderId='" + orderId + '\'' +
                ", outOfPocket=" + outOfPocket +
                ", pid=" + pid +
                ", primeCost=" + primeCost +
                ", status=" + status +
                ", ticketName='" + ticketName + '\'' +
                ", tid=" + tid +
                ", uid=" + uid +
                ", useTime=" + useTime +
                ", payMoney=" + payMoney +
                '}';
    }
}
