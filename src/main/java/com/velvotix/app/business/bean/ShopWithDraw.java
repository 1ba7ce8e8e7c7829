/*
 * Describes one shop withdrawal: shop and user ids, the payee account and real name, int fees, a
 * double rate, timing values and status codes. Unlike most beans here it neither extends Entity
 * nor implements Serializable. Only getters and setters exist, and nothing computes poundageFee or
 * actualFee from tradeFee and withdrawRate, so whoever fills the object sets each value.
 */
package com.velvotix.app.business.bean;

public class ShopWithDraw{

    /**
     * All fee fields are int and hold whole units only, unlike the double withdrawRate.
     */
    private int actualFee;
    private long createTime;
    /**
     * An int day count; this class sets no range or default beyond 0.
     */
    private int delayForDay;
    /**
     * createTime and payTime are longs that stay 0 until set.
     */
    private long payTime;
    private int platform;
    private int poundageFee;
    private String realname;
    /**
     * The shop id is a long while uid is an int, so the two ids do not share a width.
     */
    private long shopId;
    private int status;
    private String tradeAccount;
    private int tradeFee;
    private String tradeNo;
    private int uid;

    /**
     * Multiplying this double by an int fee gives a double, so any result stored back into an int
     * fee needs a rounding choice made outside this class.
     */
    private double withdrawRate;// 费率

    public int getActualFee() {
        return actualFee;
    }

    public void setActualFee(int actualFee) {
        this.actualFee = actualFee;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDelayForDay() {
        return delayForDay;
    }

    public void setDelayForDay(int delayForDay) {
        this.delayForDay = delayForDay;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPoundageFee() {
        return poundageFee;
    }

    public void setPoundageFee(int poundageFee) {
        this.poundageFee = poundageFee;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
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

    public String getTradeAccount() {
        return tradeAccount;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public int getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(int tradeFee) {
        this.tradeFee = tradeFee;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public double getWithdrawRate() {
        return withdrawRate;
    }

    public void setWithdrawRate(double withdrawRate) {
        this.withdrawRate = withdrawRate;
    }
}
