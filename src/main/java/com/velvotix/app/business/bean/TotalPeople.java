/*
 * Keeps the user count as an int beside a text status; success is tested with "0".equals(status).
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of boards/userCount: status "0" and the count in body.
 */
public class TotalPeople extends Entity {

    private String status;
    private int body;

    public String getStatus() {
        return status;
    }

    public int getBody() {
        return body;
    }
}
