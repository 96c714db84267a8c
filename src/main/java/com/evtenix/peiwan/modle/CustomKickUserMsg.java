package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * Unlike the link request messages, no type is set for this class.
 */
public class CustomKickUserMsg extends CustomMsg{
    //是否可以踢出房间 1表示踢出整个房间
    private int is_kick_out;

    public int getIs_kick_out() {
        return is_kick_out;
    }

    public void setIs_kick_out(int is_kick_out) {
        this.is_kick_out = is_kick_out;
    }
}
