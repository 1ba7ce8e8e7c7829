/*
 * Read-only row of today's anglers: who is fishing, on which pond, and the begin and end of the
 * session.
 */
package com.velvotix.app.business.bean;

/**
 * One angler fishing at the site today (dashboard row).
 */
public class FishingInfo extends Entity {

    /**
     * The record id is a String, while userId is a long.
     */
    private String id;
    private long userId;
    private String username;
    private String portriat;
    private String pondName;
    /**
     * begin and end are raw long times; the reader must convert them for display.
     */
    private long begin;
    private long end;

    public String getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPortriat() {
        return portriat;
    }

    public String getPondName() {
        return pondName;
    }

    public long getBegin() {
        return begin;
    }

    public long getEnd() {
        return end;
    }
}
