/*
 * Read-only data holder with no setters or value-taking constructor, so an instance built in code
 * keeps default zeros and nulls in every field.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * An article of the shop owner's brand page.
 */
public class Article extends Entity {

    private int id;
    /**
     * A separate long key from id; nothing in this class links the two.
     */
    private long contentId;
    private String title;
    private String subTitle;
    private String description;
    private String mainPicture;
    private String portriat;
    private String nickname;
    /**
     * Held as a raw long; this class neither formats it nor states its unit.
     */
    private long createTime;
    private int viewCount;
    /**
     * Held as a single string rather than a list.
     */
    private String likeUserNames;
    private String url;

    public int getId() {
        return id;
    }

    public long getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public String getPortriat() {
        return portriat;
    }

    public String getNickname() {
        return nickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getLikeUserNames() {
        return likeUserNames;
    }

    public String getUrl() {
        return url;
    }
}
