/*
 * Keeps the boards/delete answer; status is text, so success is "0".equals(status), and errMsg
 * explains a failure.
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of boards/delete: status "0" on success.
 */
public class UserOffline extends Entity {

    private String status;
    private String errMsg;

    public String getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
