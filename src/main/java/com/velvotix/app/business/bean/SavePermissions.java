/*
 * Keeps the permission-save answer; status is text, so success is tested with "0".equals(status),
 * and errMsg explains a failure.
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of emps/refresh/permissions: status "0" on success.
 */
public class SavePermissions extends Entity {

    private String status;
    private String errMsg;

    public String getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
