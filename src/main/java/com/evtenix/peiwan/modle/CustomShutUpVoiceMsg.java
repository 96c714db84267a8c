package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

public class CustomShutUpVoiceMsg extends CustomMsg{
    /**
     * int flag that defaults to 0 when it is never set.
     */
    private int is_ban_voice;

    public int getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(int is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }
}
