/*
 * Holds one flag; play is false until setPlay changes it.
 */
package com.evtenix.peiwan.event;

/**
 * 停止或恢复语音标签页的播放
 */
public class EventStopVoiceTab {

    private boolean play;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
