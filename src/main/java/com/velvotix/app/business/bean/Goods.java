/*
 * Ticket product record as listed for a site: price, stock, duration, sale state and what it
 * belongs to. All fields are read-only except amount, which has a setter.
 */
package com.velvotix.app.business.bean;

/**
 * A ticket product on sale at a site (pId is the pond, description its name).
 */
public class Goods extends Entity {

    private int goodId;
    private String description;
    /**
     * The price is kept as a double.
     */
    private double discountPrice;
    private int amount;
    private int hourLong;
    private int status; // 0 off sale, 1 on sale
    private int pId;
    private int category;
    private int fishSiteId;
    private String url;

    public int getGoodId() {
        return goodId;
    }

    public String getDescription() {
        return description;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * This is the only setter, so amount is the one value the app changes on a loaded product.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getHourLong() {
        return hourLong;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The getter name keeps pId's lowercase p: getpId.
     */
    public int getpId() {
        return pId;
    }

    public int getCategory() {
        return category;
    }

    public int getFishSiteId() {
        return fishSiteId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Lists every field and quotes the two strings, e.g. Goods{goodId=3, description='...', ...}.
     */
    @Override
    public String toString() {
        return "Goods{" +
                "goodId=" + goodId +
                ", description='" + description + '\'' +
                ", discountPrice=" + discountPrice +
                ", amount=" + amount +
                ", hourLong=" + hourLong +
                ", status=" + status +
                ", pId=" + pId +
                ", category=" + category +
                ", fishSiteId=" + fishSiteId +
                ", url='" + url + '\'' +
                '}';
    }
}
