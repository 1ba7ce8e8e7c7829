/*
 * Carries the three dashboard counts as strings, so each must be parsed before any arithmetic, and
 * each stays null when its key is missing from the answer.
 */
package com.velvotix.app.business.bean;

/**
 * Head of the dashboard: anglers fishing now, over time and in total (numbers as text).
 */
public class OnlinePeople extends Entity {

    private String onlienCount;
    private String outTimeCount;
    private String allCount;

    public String getOnlienCount() {
        return onlienCount;
    }

    public String getOutTimeCount() {
        return outTimeCount;
    }

    public String getAllCount() {
        return allCount;
    }
}
