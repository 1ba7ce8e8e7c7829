/*
 * Carries a tackle shop's profile between the shop screens. Name, the three area ids, resources
 * and logo can only be read here. Address, position, summary, contact, phone, ptype, pbrand and
 * kNum have setters, so an edit screen can change them before saving.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

/**
 * Profile of a tackle shop.
 */
public class FishTool extends Entity {

    private String name;
    private String addr;
    private String kNum;
    /**
     * Plain degrees with no range check; a shop that was never given a position reads 0, 0.
     */
    private double longitude;
    private double latitude;
    private String summary;
    private String contact;
    private String phone;
    private String ptype;
    private String pbrand;
    /**
     * The province, city and region ids have no setters in this class, so they stay 0 unless
     * something fills the fields.
     */
    private int provinceId;
    private int cityId;
    private int regionId;
    private String resources; // photo keys, comma separated
    private String logo;

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getKNum() {
        return kNum;
    }

    public void setKNum(String kNum) {
        this.kNum = kNum;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getPbrand() {
        return pbrand;
    }

    public void setPbrand(String pbrand) {
        this.pbrand = pbrand;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getResources() {
        return resources;
    }

    public String getLogo() {
        return logo;
    }
}
