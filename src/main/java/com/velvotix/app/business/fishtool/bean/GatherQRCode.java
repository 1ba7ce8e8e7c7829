/*
 * Holds one value, the payCode text of a shop's payment QR code, which callers can read but not
 * set.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * The payment QR code content of a shop.
 */
public class GatherQRCode extends Entity {

    private String payCode;

    public String getPayCode() {
        return payCode;
    }
}
