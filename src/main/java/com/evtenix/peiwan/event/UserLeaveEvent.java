/*
 * Carries the leaving user's id as a string.
 */
package com.evtenix.peiwan.event;

/**
 * 麦上用户离开频道
 */
public class UserLeaveEvent {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
