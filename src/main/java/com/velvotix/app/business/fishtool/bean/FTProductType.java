/*
 * Holds only the type's value string, read-only, with no setter.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * A product type a shop can sell (dicts/shop_p_type).
 */
public class FTProductType extends Entity {

    private String value;

    public String getValue() {
        return value;
    }
}
