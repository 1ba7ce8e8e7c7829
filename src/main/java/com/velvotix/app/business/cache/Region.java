/*
 * Holds one region row with setters, filled by RegionDAO from a cursor and by the region list
 * parsing before it is stored.
 */
package com.velvotix.app.business.cache;

import com.velvotix.app.business.bean.Entity;

/**
 * A region row (province, city or district) of region/list, kept by RegionDAO in the table
 * t_sys_cfg_region (f_id, f_region_num, f_region_name, f_pid, f_initial).
 */
public class Region extends Entity {

    /**
     * The f_id key; when the list is saved, a stored row with the same id is replaced.
     */
    private int id;
    private int regionNum; // the number that sites and shops give as provinceId, cityId, regionId
    private String regionName;
    /**
     * Links by number, not by id: a district's pid equals its city's regionNum, and a city's pid
     * equals its province's regionNum.
     */
    private int pid; // regionNum of the parent region
    private String initial;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRegionNum() {
        return regionNum;
    }

    public void setRegionNum(int regionNum) {
        this.regionNum = regionNum;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
