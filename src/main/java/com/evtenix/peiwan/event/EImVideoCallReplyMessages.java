/*
 * Event carrying one MsgModel in a public field, which stays null until it is set.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.modle.custommsg.MsgModel;

/**
 *
 * 视频连线 - 收到消息 - 聊天消息
 */

public class EImVideoCallReplyMessages {

    public MsgModel msg;

}
