/*
 * Models one order as read from a list answer: the buyer's name and portrait, the creation and
 * payment times, the amounts and status, and the goods lines in OrdersDetailsBean. Only getters
 * are shown, so callers can read these fields but not change them. The exception is the public
 * type field.
 */
package com.velvotix.app.business.bean;

import java.util.List;

/**
 * A site order with its goods (status 0 unpaid, 1 paid, 2 timed out, 3 cancelled).
 */
public class Order extends Entity {

    private String orderId;
    private String nickname;
    private String portriat;
    private long payTime;
    private long createTime;
    private int status;
    /**
     * The order total is a double, but payMoney below is an int and can hold no fractional part.
     */
    private double ordersMoney;
    private int payMoney;
    /**
     * Stays null if the answer carries no ordersDetails key.
     */
    private List<OrdersDetailsBean> ordersDetails;
    /**
     * Public with no accessor, so callers set and read it directly; it starts at 0.
     */
    public int type; // row type of the old order list

    public String getOrderId() {
        return orderId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortriat() {
        return portriat;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public double getOrdersMoney() {
        return ordersMoney;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public List<OrdersDetailsBean> getOrdersDetails() {
        return ordersDetails;
    }

    /**
     * One goods line of an order.
     */
    public static class OrdersDetailsBean extends Entity {

        private String img;
        private String goodsName;
        private double discountPrice;
        private double price;
        private int amount;

        public String getImg() {
            return img;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getAmount() {
            return amount;
        }
    }
}
