package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 更改了语音房间的相关配置
 */

public class CustomUpdateRoomDetail extends CustomMsg {

    /**
     * Each field stays null until it is set; no defaults are filled in and nothing is checked.
     */
    private String voice_title;
    private String voice_bg;
    private String voice_avatar;

    public String getVoice_title() {
        return voice_title;
    }

    public void setVoice_title(String voice_title) {
        this.voice_title = voice_title;
    }

    public String getVoice_bg() {
        return voice_bg;
    }

    public void setVoice_bg(String voice_bg) {
        this.voice_bg = voice_bg;
    }

    public String getVoice_avatar() {
        return voice_avatar;
    }

    public void setVoice_avatar(String voice_avatar) {
        this.voice_avatar = voice_avatar;
    }
}
