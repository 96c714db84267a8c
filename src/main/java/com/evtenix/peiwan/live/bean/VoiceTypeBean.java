/*
 * Holds one room type as its numeric code and display name, with plain getters and setters that do
 * no checks on the code.
 */
package com.evtenix.peiwan.live.bean;

/**
 * 语音直播类型：1 单人 2 多人
 */
public class VoiceTypeBean {

    private int voice_type;
    private String name;

    public int getVoice_type() {
        return voice_type;
    }

    public void setVoice_type(int voice_type) {
        this.voice_type = voice_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
