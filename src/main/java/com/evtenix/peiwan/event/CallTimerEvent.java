/*
 * Pairs a raw second count with its display text; the two are set separately, so either may be
 * unset while the other is filled.
 */
package com.evtenix.peiwan.event;

/**
 * 通话计时事件：time 为已通话秒数，timer 为格式化后的时长
 */
public class CallTimerEvent {

    private int time;
    private String timer;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}
