/*
 * Holds three board totals: an int countUid and double fee amounts named for the current and
 * previous month. They are stored as given and printed by toString.
 */
package com.velvotix.app.business.fishtool.bean;

import com.velvotix.app.business.bean.Entity;

public class LookBoardTotal extends Entity {

    /**
     * countUid is an int, so it wraps past Integer.MAX_VALUE. Like the fees, it reads 0 until set.
     */
    private int countUid;
    private double currentFees;
    private double prevMonthFees;

    public int getCountUid() {
        return countUid;
    }

    public void setCountUid(int countUid) {
        this.countUid = countUid;
    }

    public double getCurrentFees() {
        return currentFees;
    }

    public void setCurrentFees(double currentFees) {
        this.currentFees = currentFees;
    }

    public double getPrevMonthFees() {
        return prevMonthFees;
    }

    public void setPrevMonthFees(double prevMonthFees) {
        this.prevMonthFees = prevMonthFees;
    }

    /**
     * For countUid 3, currentFees 12.5 and prevMonthFees 0, this gives LookBoardTotal{countUid=3,
     * currentFees=12.5, prevMonthFees=0.0}.
     */
    @Override
    public String toString() {
        return "LookBoardTotal{" +
                "countUid=" + countUid +
                ", currentFees=" + currentFees +
                ", prevMonthFees=" + prevMonthFees +
                '}';
    }
}
