/*
 * Mutable grid cell that the app fills itself through setters and then hands to
 * ManagerGridAdapter2.
 */
package com.velvotix.app.business.bean;

/**
 * A cell of a permission grid: module id, label and icon (built by the app).
 */
public class ManagerMenu2 extends Entity {

    /**
     * The id of the module this cell stands for.
     */
    private int id;
    private String name;
    /**
     * A drawable resource id, which ManagerGridAdapter2 passes to setImageResource.
     */
    private int drawableId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
