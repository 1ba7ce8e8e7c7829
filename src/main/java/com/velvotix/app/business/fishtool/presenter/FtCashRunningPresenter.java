/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.velvotix.app.business.fishtool.presenter;

public class FtCashRunningPresenter {
}
