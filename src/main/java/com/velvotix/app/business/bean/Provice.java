/*
 * Holds one province and its cities as built by the area XML reader. Unlike the answer beans it
 * has setters, and both fields stay null until they are set.
 */
package com.velvotix.app.business.bean;

import java.util.List;

/**
 * A province read from assets/ChinaArea.xml, with its cities.
 */
public class Provice extends Entity {

    private String provinceName;
    private List<CityEntity> cityEntitys;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CityEntity> getCityEntitys() {
        return cityEntitys;
    }

    public void setCityEntitys(List<CityEntity> cityEntitys) {
        this.cityEntitys = cityEntitys;
    }
}
