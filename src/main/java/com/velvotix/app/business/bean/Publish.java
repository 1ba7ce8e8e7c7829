/*
 * Carries one part of a post from editing to upload. Every field has a setter, so the same
 * instance is filled while editing and then rewritten in place by the upload step instead of being
 * replaced. id decides which of content, resouce and thumbnailPic the part uses. index keeps its
 * place among the other parts.
 */
package com.velvotix.app.business.bean;

/**
 * One part of a post being written: id 1 text, 2 image, 3 video. resouce is the local
 * path, then the uploaded object key; the byte arrays hold the compressed upload data.
 */
public class Publish extends Entity {

    private int id;
    private int index; // position in the post
    private String content;
    private String resouce;
    private String thumbnailPic; // video thumbnail (Base64, then object key)
    /**
     * The setters and getters keep the caller's array itself, not a copy, so changing that array
     * afterwards changes what this part holds.
     */
    private byte[] resouceBytes;
    private byte[] thumBytes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResouce() {
        return resouce;
    }

    public void setResouce(String resouce) {
        this.resouce = resouce;
    }

    public String getThumbnailPic() {
        return thumbnailPic;
    }

    public void setThumbnailPic(String thumbnailPic) {
        this.thumbnailPic = thumbnailPic;
    }

    public byte[] getResouceBytes() {
        return resouceBytes;
    }

    public void setResouceBytes(byte[] resouceBytes) {
        this.resouceBytes = resouceBytes;
    }

    public byte[] getThumBytes() {
        return thumBytes;
    }

    public void setThumBytes(byte[] thumBytes) {
        this.thumBytes = thumBytes;
    }
}
