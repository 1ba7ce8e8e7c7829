/*
 * Mutable holder whose id tells which of the other two fields matters; nothing here enforces that,
 * so both can be set at once.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * One part of an article shown or edited by the app: id 1 text (content), 2 image (imagePath).
 */
public class Category extends Entity {

    /**
     * Defaults to 0, which is neither kind, until setId is called.
     */
    private int id;
    private String content;
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
