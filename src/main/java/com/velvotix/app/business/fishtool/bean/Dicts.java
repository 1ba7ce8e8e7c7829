/*
 * Read-only pair of a value and its remarks; with no setters, an instance made in code holds null
 * for both.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * A dictionary entry of dicts/{type}.
 */
public class Dicts extends Entity {

    private String value;
    private String remarks;

    public String getValue() {
        return value;
    }

    public String getRemarks() {
        return remarks;
    }
}
