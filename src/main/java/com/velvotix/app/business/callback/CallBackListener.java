/*
 * Reports the end of a job to the caller: a T on success, and only a String on failure.
 */
package com.velvotix.app.business.callback;

/**
 * Callback of an asynchronous job (upload, delete, status change): the result on success, a
 * message on failure. The two codes are whatever the caller passes (0 for most).
 */
public interface CallBackListener<T> {

    void onSuccess(int requestCode, int reponseCode, T result);

    void onFailure(int requestCode, int reponseCode, String result);
}
