/*
 * The code is an int, so leading zeros are lost: 0042 reads back as 42.
 */
package com.velvotix.app.business.bean;

/**
 * The digit code of a ticket.
 */
public class TicketCodeBean extends Entity {

    private int code;

    public int getCode() {
        return code;
    }
}
