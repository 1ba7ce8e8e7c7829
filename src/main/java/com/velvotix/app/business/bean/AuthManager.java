/*
 * Holds a module's numeric id and its display name, with getters only.
 */
package com.velvotix.app.business.bean;

/**
 * A secondary module the staff member may open (40 wallet ... 49 orders).
 */
public class AuthManager extends Entity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
