/*
 * Mutable row model: every field but id has both a getter and a setter, while id can be set but is
 * never read back here.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * A row of the site-or-shop chooser (type 1 site, 2 shop; position in the login lists).
 */
public class FTSelect extends Entity {

    private long id;
    private int type;
    /**
     * Must be read together with type, since it indexes the list that type picks.
     */
    private int position;
    private String url;
    private String name;

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
