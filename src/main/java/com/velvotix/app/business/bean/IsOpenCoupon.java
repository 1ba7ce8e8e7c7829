/*
 * Serializable flag bean whose one boolean stays false until setOpenCoupon is called.
 */
package com.velvotix.app.business.bean;

public class IsOpenCoupon extends Entity{
    private boolean openCoupon; // 是否开启优惠券

    public boolean isOpenCoupon() {
        return openCoupon;
    }

    public void setOpenCoupon(boolean openCoupon) {
        this.openCoupon = openCoupon;
    }

}
