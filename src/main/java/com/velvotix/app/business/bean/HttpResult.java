/*
 * Generic response envelope. Callers pick T per endpoint and should read body only after checking
 * status.
 */
package com.velvotix.app.business.bean;

/**
 * The envelope of most back-end answers: status 0 means success, otherwise errMsg says why;
 * body carries the data.
 */
public class HttpResult<T> {

    /**
     * An int here, unlike the String status of the older replies.
     */
    private int status;
    private String errMsg;
    private T body;

    public int getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getBody() {
        return body;
    }
}
