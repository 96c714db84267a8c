package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

public class CustomToushiMsg extends CustomMsg {
    public CustomToushiMsg() {
        // Type 104 tags this message among the CustomMsg types.
        setType(104);
    }
}
