/*
 * Carries a logged-in person's profile as one serializable object: flat clerk fields such as ids,
 * phone numbers, nickname, portrait and on-duty status, plus nested FTUser, FTShop and FTSite
 * objects for an admin account. Every member is a plain getter and setter pair with no checks, so
 * unset objects stay null and unset numbers stay zero. toString joins every field, including the
 * nested objects' own toString output, into one string.
 */
package com.velvotix.app.business.bean;

import com.velvotix.app.business.fishtool.bean.FTShop;
import com.velvotix.app.business.fishtool.bean.FTSite;
import com.velvotix.app.business.fishtool.bean.FTUser;

/**
 * 用户登录实体类
 *
 */

public class Login extends Entity {

    // 登录用户信息
    private int empStatus; // 营业员的状态 1:离岗 2:在岗
    /**
     * The site id (int) and the site uid (long) below are separate values; this class never
     * derives one from the other.
     */
    private int fishSiteId; // 渔场营业员所在的渔场id
    private long fishSiteUid; // 营业员所在的场所id
    private String masterPhone; // 老板的手机号码
    private String nickname; // 营业员的昵称
    private String phone; // 营业员的手机号码
    private String portriat; // 营业员的头像
    private long userId; // 营业员的id
    /**
     * Kept apart from nickname and realname; nothing here fills one of these names from another.
     */
    private String userName;

    /**
     * Stored on its own, so it is not updated when setSite replaces the nested site object.
     */
    private String fishSiteName;

    // 管理员 fishsite 表里面的数据
    private FTUser user; // 所属的用户

    private FTShop shop; // 所属的商家
    private FTSite site; // 所属的渔场

    /**
     * Only read and written through its accessors and printed last by toString.
     */
    private String realname;

    public FTUser getUser() {
        return user;
    }

    public void setUser(FTUser user) {
        this.user = user;
    }

    public FTShop getShop() {
        return shop;
    }

    public void setShop(FTShop shop) {
        this.shop = shop;
    }

    public FTSite getSite() {
        return site;
    }

    public void setSite(FTSite site) {
        this.site = site;
    }

    public String getFishSiteName() {
        return fishSiteName;
    }

    public void setFishSiteName(String fishSiteName) {
        this.fishSiteName = fishSiteName;
    }

    public int getEmpStatus() {
        return empStatus;
    }

    public void setEmpStatus(int empStatus) {
        this.empStatus = empStatus;
    }

    public int getFishSiteId() {
        return fishSiteId;
    }

    public void setFishSiteId(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }

    public long getFishSiteUid() {
        return fishSiteUid;
    }

    public void setFishSiteUid(long fishSiteUid) {
        this.fishSiteUid = fishSiteUid;
    }

    public String getMasterPhone() {
        return masterPhone;
    }

    public void setMasterPhone(String masterPhone) {
        this.masterPhone = masterPhone;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPortriat() {
        return portriat;
    }

    public void setPortriat(String portriat) {
        this.portriat = portriat;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    public String toString() {
        // Nested user, shop and site print through their own toString, or as null when unset, and
        // phone numbers appear in full in this string.
        return "Login{" +
                "empStatus=" + empStatus +
                ", fishSiteId=" + fishSiteId +
                ", fishSiteUid=" + fishSiteUid +
                ", masterPhone='" + masterPhone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", phone='" + phone + '\'' +
                ", portriat='" + portriat + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", fishSiteName='" + fishSiteName + '\'' +
                ", user=" + user +
                ", shop=" + shop +
                ", site=" + site +
                ", realname='" + realname + '\'' +
                '}';
    }
}
