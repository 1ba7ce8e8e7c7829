/*
 * Tells a list request to replace its rows from the first page or to append the next page; each
 * constant keeps a short label.
 */
package com.velvotix.app.business.common;

/**
 * Kind of list request: NEW reloads the first page (pull to refresh), OLD loads the next page.
 */
public enum SearchTypeEnum {

    NEW("refresh"),
    OLD("load more");

    private String message;

    SearchTypeEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
