/*
 * Call-end message of type 96 with no fields of its own.
 */
package com.evtenix.peiwan.modle.custommsg;

/**
 * 视频通话结束(挂断)，提示文字在 msg_content 中
 */
public class CustomMsgVideoCallEnd extends CustomMsg {

    public CustomMsgVideoCallEnd() {
        setType(96);
    }
}
