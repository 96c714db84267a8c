/*
 * Data for one clip shown by the sound item view: the address it plays and the length it prints.
 */
package com.evtenix.peiwan.audiorecord.entity;

/**
 * 一段可播放的语音：url 为地址，duration 为秒数，durationStyle 为时长的显示格式
 */
public class AudioEntity {

    private String url;
    private int duration;
    /**
     * A format pattern given duration as its only argument, so "%ds" with 7 shows "7s"; when it is
     * empty the view prints 7” instead.
     */
    private String durationStyle;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDurationStyle() {
        return durationStyle;
    }

    public void setDurationStyle(String durationStyle) {
        this.durationStyle = durationStyle;
    }
}
