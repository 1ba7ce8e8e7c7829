/*
 * Holds the same sixteen record fields as FTLookBoardData: coupon, order and trade identifiers,
 * money amounts, times, nickname, portriat, shop, status, platform and uid. Each is written and
 * read one-to-one by its accessor pair, with no checks or derived values. toString prints every
 * field in declaration order.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

public class FishToolWallet extends Entity{

    private String couponId;
    /**
     * couponsMoney, ordersMoney, payMoney and goldCoinMoney are doubles, so adding them can leave
     * rounding residue, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double couponsMoney;
    private long createTime;
    /**
     * earningsGoldCoinMoney is a long here but an int in FTLookBoardData. A value above
     * Integer.MAX_VALUE kept here would wrap if cast into that class.
     */
    private long earningsGoldCoinMoney;
    /**
     * goldCoinMoney is a double here but an int in FTLookBoardData, so a fraction such as 3.75 is
     * kept here and lost to truncation when cast to int.
     */
    private double goldCoinMoney;
    private String nickname;
    private String orderId;
    private double ordersMoney;
    private double payMoney;
    /**
     * payTime and createTime are longs with no range or order check. Unset ones read as 0.
     */
    private long payTime;
    private String portriat;
    private long shopId;
    /**
     * status and tradePlatform accept any int, including negatives. An unset one reads as 0.
     */
    private int status;
    private String tradeNo;
    private int tradePlatform;
    /**
     * uid and shopId are longs, so values beyond the int range are stored without overflow.
     */
    private long uid;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getCouponsMoney() {
        return couponsMoney;
    }

    public void setCouponsMoney(double couponsMoney) {
        this.couponsMoney = couponsMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEarningsGoldCoinMoney() {
        return earningsGoldCoinMoney;
    }

    public void setEarningsGoldCoinMoney(long earningsGoldCoinMoney) {
        this.earningsGoldCoinMoney = earningsGoldCoinMoney;
    }

    public double getGoldCoinMoney() {
        return goldCoinMoney;
    }

    public void setGoldCoinMoney(double goldCoinMoney) {
        this.goldCoinMoney = goldCoinMoney;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrdersMoney() {
        return ordersMoney;
    }

    public void setOrdersMoney(double ordersMoney) {
        this.ordersMoney = ordersMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPortriat() {
        return portriat;
    }

    public void setPortriat(String portriat) {
        this.portriat = portriat;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getTradePlatform() {
        return tradePlatform;
    }

    public void setTradePlatform(int tradePlatform) {
        this.tradePlatform = tradePlatform;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Strings print in single quotes and numbers bare. For example, earningsGoldCoinMoney 7 prints
     * as 7 but goldCoinMoney 7 prints as 7.0, and a null nickname prints as nickname='null'.
     */
    @Override
    public String toString() {
        return "FishToolWallet{" +
                "couponId='" + couponId + '\'' +
                ", couponsMoney=" + couponsMoney +
                ", createTime=" + createTime +
                ", earningsGoldCoinMoney=" + earningsGoldCoinMoney +
                ", goldCoinMoney=" + goldCoinMoney +
                ", nickname='" + nickname + '\'' +
                ", orderId='" + orderId + '\'' +
                ", ordersMoney=" + ordersMoney +
                ", payMoney=" + payMoney +
                ", payTime=" + payTime +
                ", portriat='" + portriat + '\'' +
                ", shopId=" + shopId +
                ", status=" + status +
                ", tradeNo='" + tradeNo + '\'' +
                ", tradePlatform=" + tradePlatform +
                ", uid=" + uid +
                '}';
    }
}
