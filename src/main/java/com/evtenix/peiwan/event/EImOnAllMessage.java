/*
 * Event wrapping one CustomMsg. The field is public and is also exposed through a getter and
 * setter.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

public class EImOnAllMessage {

    public CustomMsg getMsg() {
        return msg;
    }

    public void setMsg(CustomMsg msg) {
        this.msg = msg;
    }

    public CustomMsg msg;
}
