/*
 * Holds the version check answer, read-only; uri matters only when code is 0.
 */
package com.velvotix.app.business.bean;

/**
 * Answer of the version check: code 0 when a newer app exists at uri.
 */
public class Version extends Entity {

    private int code;
    private String uri;

    public int getCode() {
        return code;
    }

    public String getUri() {
        return uri;
    }
}
