/*
 * Notice message fixed to type 41 at construction, whose getText and setText overrides use this
 * class's own text field.
 */
package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 直播间系统公告，只在本地消息列表中显示
 */
public class CustomSysMsg extends CustomMsg {

    private String text;

    public CustomSysMsg() {
        setType(41);
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }
}
