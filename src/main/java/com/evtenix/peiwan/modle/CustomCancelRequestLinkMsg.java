package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

public class CustomCancelRequestLinkMsg extends CustomMsg{
    public CustomCancelRequestLinkMsg() {
        // Type 56 tags this message; CustomRequestLinkMsg uses 55.
        setType(56);
    }
}
