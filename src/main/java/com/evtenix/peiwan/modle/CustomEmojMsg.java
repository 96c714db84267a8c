/*
 * Message whose type is fixed to 66 at construction; its text overrides read and write this
 * class's own field rather than going through CustomMsg's versions.
 */
package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 麦上用户发送的表情，text 为表情图片地址
 */
public class CustomEmojMsg extends CustomMsg {

    private String text;

    public CustomEmojMsg() {
        setType(66);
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
