/*
 * A mutable pair of doubles with a getter and setter for each. No range is checked, and a fresh
 * instance holds 0, 0 until both setters run.
 */
package com.velvotix.app.business.map.bean;

/**
 * A GCJ-02 (Mars) longitude/latitude pair, the result of MapUtils.bdToGcj.
 */
public class MarsCode {

    private double lng;
    private double lat;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
