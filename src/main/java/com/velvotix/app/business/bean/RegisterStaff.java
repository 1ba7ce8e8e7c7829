/*
 * Keeps the add-staff answer as text; success is tested with "0".equals(status), and errMsg is
 * read on failure.
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of emps/add: status "0" on success.
 */
public class RegisterStaff extends Entity {

    private String status;
    private String errMsg;

    public String getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
