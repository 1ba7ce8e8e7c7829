package com.velvotix.app.business.event;

/**
 * EventBus event posted when a directed coupon has been sent; SpecifiedCouponActivity closes on it.
 */
public class SendCouponSuccussEvent {

}
