/*
 * A mutable pair of doubles with a getter and setter for each. Nothing checks the range, and a new
 * instance reads 0, 0 until the setters run.
 */
package com.velvotix.app.business.map.bean;

/**
 * A BD-09 (Baidu) longitude/latitude pair, as the map picker returns it.
 */
public class LngLatCode {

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
