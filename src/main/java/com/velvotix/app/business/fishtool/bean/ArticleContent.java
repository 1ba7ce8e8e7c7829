/*
 * Holds the body as one undivided string with only a getter; splitting it by the markers is left
 * to callers.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * The body of an article: parts joined by \u0019, image parts marked by \u0018.
 */
public class ArticleContent extends Entity {

    private String content;

    public String getContent() {
        return content;
    }
}
