/*
 * Event wrapping one CustomMsgVideoCallEnd. Because the field is public, the getter and setter are
 * just another way to reach the same value.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.modle.custommsg.CustomMsgVideoCallEnd;

/**
 * <p>
 * 视频通话结束消息
 */

public class EImVideoCallEndMessages {

    public CustomMsgVideoCallEnd getMsg() {
        return msg;
    }

    public void setMsg(CustomMsgVideoCallEnd msg) {
        this.msg = msg;
    }

    public CustomMsgVideoCallEnd msg;
}
