package com.velvotix.app.business.biz.user;

/**
 * Checks of the login screens before they call the server.
 */
public interface IUserLoginBiz {

    /**
     * Whether the text is a mobile number to which a login code can be sent.
     */
    boolean valiTel(String tel);
}
