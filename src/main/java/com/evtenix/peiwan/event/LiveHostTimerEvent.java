/*
 * Carries one int count, which stays 0 until setTime is called.
 */
package com.evtenix.peiwan.event;

/**
 * 主播开播计时事件，time 为秒数
 */
public class LiveHostTimerEvent {

    private int time;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
