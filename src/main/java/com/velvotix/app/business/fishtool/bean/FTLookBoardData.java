/*
 * Carries one order or payment record: coupon, order and trade identifiers, money amounts, two
 * times, a user's nickname and portriat, and shop, status, platform and uid values. Each of the
 * sixteen fields is a plain value written and read one-to-one by its accessor pair, with no checks
 * or derived values. toString prints them all in declaration order.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

public class FTLookBoardData extends Entity {

    private String couponId;
    /**
     * couponsMoney, ordersMoney and payMoney are doubles, so sums of them can carry binary
     * rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double couponsMoney;
    /**
     * createTime and payTime are plain longs: nothing here checks their range or order, and an
     * unset one reads as 0.
     */
    private long createTime;
    /**
     * Both gold coin fields are int here. In FishToolWallet the same names are long and double, so
     * copying a value between the two classes needs a cast, and a double such as 2.7 truncates to
     * 2.
     */
    private int earningsGoldCoinMoney;
    private int goldCoinMoney;
    private String nickname;
    private String orderId;
    private double ordersMoney;
    private double payMoney;
    private long payTime;
    private String portriat;
    private long shopId;
    /**
     * status and tradePlatform take any int, negative included. An unset field reads as 0, which
     * cannot be told apart from a stored 0.
     */
    private int status;
    private String tradeNo;
    private int tradePlatform;
    /**
     * uid and shopId are long, so ids above Integer.MAX_VALUE fit without overflow.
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

    public int getEarningsGoldCoinMoney() {
        return earningsGoldCoinMoney;
    }

    public void setEarningsGoldCoinMoney(int earningsGoldCoinMoney) {
        this.earningsGoldCoinMoney = earningsGoldCoinMoney;
    }

    public int getGoldCoinMoney() {
        return goldCoinMoney;
    }

    public void setGoldCoinMoney(int goldCoinMoney) {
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
     * String fields are wrapped in single quotes and numbers are left bare. A null string prints
     * as 'null', and a double prints with a decimal part, e.g. couponsMoney 5 gives
     * couponsMoney=5.0.
     */
    @Override
    public String toString() {
        return "FTLookBoardData{" +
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
