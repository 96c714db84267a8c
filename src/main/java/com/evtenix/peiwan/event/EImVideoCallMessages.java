/*
 * Event carrying one CustomMsg in a public field, null until it is assigned.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 视频连线 - 收到消息 -自定义消息，不是正常会话
 */

public class EImVideoCallMessages {

    public CustomMsg msg;


}
