/*
 * Carries only a message string and has no getter for it, so receivers react to the event's type
 * alone.
 */
package com.velvotix.app.business.fishtool.event;

/**
 * EventBus event posted when the user's nickname or avatar has changed; FTManagerFragment
 * redraws the user on it.
 */
public class UpdateUserEvent {

    private String message;

    public UpdateUserEvent(String message) {
        this.message = message;
    }
}
