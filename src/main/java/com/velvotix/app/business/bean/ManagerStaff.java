/*
 * Holds one module as an id and a name pair; the fields have no setters and start as 0 and null.
 */
package com.velvotix.app.business.bean;

/**
 * A main module the staff member may open (1 board, 2 tickets, 3 reports, 4 management).
 */
public class ManagerStaff extends Entity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
