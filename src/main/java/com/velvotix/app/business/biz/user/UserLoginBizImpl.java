/*
 * Answers the login check by passing the text straight to ValidateUtil.phone, with no checks of
 * its own.
 */
package com.velvotix.app.business.biz.user;

import com.velvotix.app.business.utils.ValidateUtil;

/**
 * The login checks, on the app's own phone rule (ValidateUtil.phone).
 */
public class UserLoginBizImpl implements IUserLoginBiz {

    @Override
    public boolean valiTel(String tel) {
        return ValidateUtil.phone(tel);
    }
}
