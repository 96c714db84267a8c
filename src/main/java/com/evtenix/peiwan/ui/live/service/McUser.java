package com.evtenix.peiwan.ui.live.service;

/**
 * One remote-user slot of the RTC channel: the uid it holds and whether it is free.
 */
public class McUser {

    public int id;
    public boolean isEmpt;

    public McUser(int id, boolean isEmpt) {
        this.id = id;
        this.isEmpt = isEmpt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEmpt(boolean empt) {
        isEmpt = empt;
    }
}
