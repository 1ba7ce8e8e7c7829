/*
 * Read-only reply of the SMS login code request, carrying only a String status.
 */
package com.velvotix.app.business.bean;

/**
 * Raw answer of portal/sms/login: status "0" when the SMS code was sent.
 */
public class LoginCode extends Entity {

    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * Prints the status in quotes, e.g. LoginCode{status='0'}.
     */
    @Override
    public String toString() {
        return "LoginCode{" +
                "status='" + status + '\'' +
                '}';
    }
}
