/*
 * Each field has a getter and a setter, and none of them checks its value. status can hold numbers
 * other than 1, and setStatus flips the same object between chosen and not chosen.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * A brand tag (label, status 1 chosen); the coupon screens also use it as a
 * choice with uid as its number.
 */
public class Impression extends Entity {

    private int uid;
    private String label;
    private int status;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
