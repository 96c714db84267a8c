package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 直播间成员申请连麦
 */

public class CustomRequestLinkMsg extends CustomMsg {
    public CustomRequestLinkMsg() {
        // Type 55 tags this request; the cancel message uses 56, so the two must stay distinct.
        setType(55);
    }
}
