/*
 * Serializable set of recording parameters: the source of the recording and its length limit, plus
 * the file path and length that come back after recording.
 */
package com.evtenix.peiwan.audiorecord.entity;

import java.io.Serializable;

/**
 * 进入录音时携带的参数，录音结束后带回文件地址和时长
 */
public class EnterRecordAudioEntity implements Serializable {

    /**
     * 录音的来源
     */
    public enum SourceType {
        /**
         * This is the only source defined, so sourceType holds either this value or null.
         */
        AUDIO_FEED
    }

    private SourceType sourceType;
    /**
     * Null until it is set; it holds the file written by the recording.
     */
    private String audioPath;
    //最长录音时间(毫秒)，不大于0时使用默认值
    private long maxRecordTime;
    //录音时长(毫秒)
    private int deaution;

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getMaxRecordTime() {
        return maxRecordTime;
    }

    public void setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public int getDeaution() {
        return deaution;
    }

    public void setDeaution(int deaution) {
        this.deaution = deaution;
    }
}
