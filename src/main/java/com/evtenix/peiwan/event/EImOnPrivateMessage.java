/*
 * Event carrying one CustomMsgPrivateGift in a public field, null until it is assigned.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.modle.custommsg.CustomMsgPrivateGift;

/**
 *
 * 私信消息
 */

public class EImOnPrivateMessage {

    public CustomMsgPrivateGift customMsgPrivateGift;

}
