/*
 * Carries only the string id of the user the event is about.
 */
package com.evtenix.peiwan.event;

/**
 * 解除个人禁言
 */
public class JinyanDeleteEvent {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
