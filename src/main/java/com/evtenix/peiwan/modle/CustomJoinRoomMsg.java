/*
 * Join-room message whose constructor fixes its type to 5.
 */
package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 用户进入直播间
 */
public class CustomJoinRoomMsg extends CustomMsg {

    public CustomJoinRoomMsg() {
        setType(5);
    }
}
