/*
 * Keeps the allow-staff answer; status and body are both text, so success is tested with
 * "0".equals(status).
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of emps/allow: status "0" on success.
 */
public class StaffStatus extends Entity {

    private String status;
    private String body;

    public String getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
