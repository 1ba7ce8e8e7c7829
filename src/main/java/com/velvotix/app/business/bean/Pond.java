/*
 * Describes one pond both as read from the server and as built from a request map. Each field name
 * must therefore stay equal to its ReqParamsCons key, because renaming either side leaves that
 * field unset when a map is copied in.
 */
package com.velvotix.app.business.bean;

/**
 * A pond of a fishing site. The field names are the request keys of pond create/modify,
 * so BeanUtil.copyMap2Bean2 can fill a new Pond from the request map.
 */
public class Pond extends Entity {

    private int fishPondId;
    private String fishPondName;
    private double unitPrice;
    private int payType; // 0 by time, 1 by weight
    /**
     * The area number is read together with areaUnit, which gives its unit as a code.
     */
    private double area;
    private int areaUnit;
    private int capacity; // seats
    private String mainFishType;
    private String viceFishType;
    private int fishRodLimit;
    /**
     * A double so the no-limit marker fits; under bean naming, the field's name yields the getter
     * getGetFishLimit.
     */
    private double getFishLimit; // -1 = no limit
    private double admissionTicket;
    /**
     * Kept as one string, so a caller splits it at the dash to get the two bounds.
     */
    private String depth; // "from-to"
    private String pondRemarks;

    public int getFishPondId() {
        return fishPondId;
    }

    public String getFishPondName() {
        return fishPondName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getPayType() {
        return payType;
    }

    public double getArea() {
        return area;
    }

    public int getAreaUnit() {
        return areaUnit;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getMainFishType() {
        return mainFishType;
    }

    public String getViceFishType() {
        return viceFishType;
    }

    public int getFishRodLimit() {
        return fishRodLimit;
    }

    public double getGetFishLimit() {
        return getFishLimit;
    }

    public double getAdmissionTicket() {
        return admissionTicket;
    }

    public String getDepth() {
        return depth;
    }

    public String getPondRemarks() {
        return pondRemarks;
    }
}
