package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

public class CustomUserLeaveRoomMsg extends CustomMsg{
    public CustomUserLeaveRoomMsg() {
        // Type 6 is set in the constructor, so every instance carries it.
        setType(6);
    }
}
