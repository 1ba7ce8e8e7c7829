/*
 * Keeps the deposit total as an int beside a text status; body is 0 when its key is missing.
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of deposits/amount: the total of deposited fish in body.
 */
public class SaveFishAmount extends Entity {

    private String status;
    private int body;

    public String getStatus() {
        return status;
    }

    public int getBody() {
        return body;
    }
}
