/*
 * Holds only the brand's value string, read-only, with no setter.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * A product brand a shop can sell (dicts/shop_p_brand).
 */
public class FTPrductBrand extends Entity {

    private String value;

    public String getValue() {
        return value;
    }
}
