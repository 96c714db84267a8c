/*
 * Event pairing a MsgModel with an isReadLocal flag that defaults to false.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.modle.custommsg.MsgModel;

public class EImOnNewMessages {

    public MsgModel msg;
    public boolean isReadLocal ;
}
