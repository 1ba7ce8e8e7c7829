/*
 * City node of the area tree: a name and its list of districts, both settable so the reader can
 * fill them.
 */
package com.velvotix.app.business.bean;

import java.util.List;

/**
 * A city read from assets/ChinaArea.xml, with its districts.
 */
public class CityEntity extends Entity {

    private String cityName;
    private List<PieceArea> pieceAreas;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<PieceArea> getPieceAreas() {
        return pieceAreas;
    }

    public void setPieceAreas(List<PieceArea> pieceAreas) {
        this.pieceAreas = pieceAreas;
    }
}
