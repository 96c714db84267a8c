/*
 * Packs the fields of one remote-view callback into a single object: the callback name, an int
 * uid, and two flags, mute and enable, both false until set.
 */
package com.evtenix.peiwan.event;

/**
 * 视频连线中远端画面的变化：type 为回调名，uid 为远端用户
 */
public class VideoLineFirstViewEvent {

    private String type;
    private int uid;
    private boolean mute;
    private boolean enable;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
