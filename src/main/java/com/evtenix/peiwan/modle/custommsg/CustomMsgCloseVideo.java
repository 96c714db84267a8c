/*
 * Custom message of type 97 with no fields of its own. TIMMsgModel maps 97 back here.
 */
package com.evtenix.peiwan.modle.custommsg;

/**
 * 后台关闭音/视频连线，原因在 msg_content 中
 */
public class CustomMsgCloseVideo extends CustomMsg {

    public CustomMsgCloseVideo() {
        setType(97);
    }
}
