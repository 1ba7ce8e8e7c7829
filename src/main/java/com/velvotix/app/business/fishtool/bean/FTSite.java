/*
 * Describes one site entry with an int id, a name, a main image string and an employee status
 * number. Each is stored and returned unchanged by a plain accessor pair.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

public class FTSite extends Entity {

    /**
     * Both int fields read 0 until set and the strings read null, so an id of 0 looks the same as
     * an unset one.
     */
    private int empStatus;
    private int fishSiteId;
    private String fishSiteName;
    private String mainImg;

    public String getFishSiteName() {
        return fishSiteName;
    }

    public void setFishSiteName(String fishSiteName) {
        this.fishSiteName = fishSiteName;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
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
}
