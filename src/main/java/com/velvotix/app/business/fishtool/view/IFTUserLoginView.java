/*
 * Declares the login screen's contract: it supplies credentials and a login type, shows countdown
 * ticks and errors, and accepts a result as either FTLogin or Login.
 */
package com.velvotix.app.business.fishtool.view;

import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.fishtool.bean.FTLogin;

public interface IFTUserLoginView {

    void clearUserName();

    void clearPassword();

    void showFailError(String error);

    String getUserName();

    String getPassword();

    int getLoginType();

    void onTick(long time);

    void onTickFinish();

    void showSuccess(FTLogin loginResult);

    void showSuccess(Login login);
}
