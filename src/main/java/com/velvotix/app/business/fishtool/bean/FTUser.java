/*
 * Holds the signed-in account. id, phone and username have no setters, so other code can only read
 * them; nickname and portriat can be replaced after the user edits them.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * The logged-in user's account.
 */
public class FTUser extends Entity {

    private long id;
    private String nickname;
    private String phone;
    private String portriat;
    private String username;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortriat() {
        return portriat;
    }

    public void setPortriat(String portriat) {
        this.portriat = portriat;
    }

    public String getUsername() {
        return username;
    }
}
