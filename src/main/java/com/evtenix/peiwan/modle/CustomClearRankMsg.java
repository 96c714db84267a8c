/*
 * Message whose type is fixed to 92 in the constructor and which carries the target user ids as
 * one comma-separated string.
 */
package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 清空麦上用户收到的票数，to_user_id 为逗号分隔的用户 id
 */
public class CustomClearRankMsg extends CustomMsg {

    private String to_user_id;

    public CustomClearRankMsg() {
        setType(92);
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
