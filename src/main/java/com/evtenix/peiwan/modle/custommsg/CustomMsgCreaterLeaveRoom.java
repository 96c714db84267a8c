/*
 * Custom message of type 7 with no payload. TIMMsgModel maps 7 back here.
 */
package com.evtenix.peiwan.modle.custommsg;

/**
 * 房主离开直播间
 */
public class CustomMsgCreaterLeaveRoom extends CustomMsg {

    public CustomMsgCreaterLeaveRoom() {
        setType(7);
    }
}
