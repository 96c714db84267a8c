/*
 * Pairs a numeric user id with a status code; both are plain ints that stay 0 until set.
 */
package com.evtenix.peiwan.event;

/**
 * 语音房间用户麦克风状态改变
 */
public class CuckooLiveRoomChangeVoiceStatusEvent {

    private int uid;
    private int status;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
