/*
 * Read-only reply of the staff delete call. status is a String, so success is checked with
 * "0".equals(status).
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of emps/delete: status "0" on success.
 */
public class DeleteStaff extends Entity {

    private String status;
    private String body;

    public String getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
