package com.evtenix.peiwan.map;

/**
 * Payload of a call record chat message; type is the call code (93/94 voice, 95/96 video).
 */
public class VideoLineBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
