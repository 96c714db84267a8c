package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 直播间全员禁言或者取消禁言
 */

public class CustomShutUpMsg extends CustomMsg{

    // 1表示禁言 0表示取消禁言
    private int is_kick_out;

    /**
     * Defaults to 0 when unset, which the comment above reads as unmuting.
     */
    public int getIs_kick_out() {
        return is_kick_out;
    }

    public void setIs_kick_out(int is_kick_out) {
        this.is_kick_out = is_kick_out;
    }
}
