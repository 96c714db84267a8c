/*
 * Carries a single string key given at construction; setMessage can still change it after the
 * event is created.
 */
package com.evtenix.peiwan.event;

/**
 * 刷新通知，message 标明要刷新的内容
 */
public class RefreshMessageEvent {

    private String message;

    public RefreshMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
