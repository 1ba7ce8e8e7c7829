package com.velvotix.app.business.bean;

/**
 * Coupon count answer of b/coupon/count; no caller reads it.
 */
public class CouponCount extends Entity {
}
