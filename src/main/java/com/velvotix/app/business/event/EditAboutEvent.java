/*
 * Holds an edited message string together with an Android Context; the constructor sets both, and
 * each can be read or replaced afterwards through its getter and setter.
 */
package com.velvotix.app.business.event;

import android.content.Context;

public class EditAboutEvent {

    private String editMessage;
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public EditAboutEvent(String editMessage,Context context) {
        this.editMessage = editMessage;
        this.mContext = context;
    }

    public String getEditMessage() {
        return editMessage;
    }

    public void setEditMessage(String editMessage) {
        this.editMessage = editMessage;
    }
}
