/*
 * Supplies the entered credentials and login type, receives a Login on success or failure text,
 * clears fields on request, and takes onTick updates until onTickFinish.
 */
package com.velvotix.app.business.interfaces.user;

import com.velvotix.app.business.bean.Login;

public interface IUserLoginView {
    String getUserName();

    String getPassword();
    
    int getLoginType();
    
    void showFailError(String msg);

    void showSuccess(Login login);
    
    void clearUserName();
    
    void clearPassword();
    
    void onTick(long lastTime);
    
    void onTickFinish();
}
