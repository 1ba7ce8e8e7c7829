/*
 * Carries only a message string and has no getter for it, so receivers react to the event's type
 * alone.
 */
package com.velvotix.app.business.fishtool.event;

/**
 * EventBus event posted when an article has been published; the brand pages reload their
 * article list on it.
 */
public class PublishArticleEvent {

    private String message;

    public PublishArticleEvent(String message) {
        this.message = message;
    }
}
