/*
 * Two read-only counts with no setters; an instance made in code reports zero for both.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * Likes and followers of a brand page.
 */
public class BrandLikeAndFocus extends Entity {

    private int likes;
    private int focus;

    public int getLikes() {
        return likes;
    }

    public int getFocus() {
        return focus;
    }
}
