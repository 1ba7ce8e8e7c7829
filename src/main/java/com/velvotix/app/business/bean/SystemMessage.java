/*
 * Holds one message with its id, title, body text, creation time and page address, all read-only;
 * url stays null when the answer omits it.
 */
package com.velvotix.app.business.bean;

/**
 * A system message for the user; url opens a web page.
 */
public class SystemMessage extends Entity {

    private int id;
    private String title;
    private String content;
    private long createTime;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }
}
