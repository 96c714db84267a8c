/*
 * Holds one tag as an id and a display name; LiveTagSelectDialog matches tags by the id alone.
 */
package com.evtenix.peiwan.live.bean;

/**
 * 语音直播标签
 */
public class VoiceLabelBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
