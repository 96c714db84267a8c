/*
 * Text message of type 0. It overrides getText and setText so generic code can read the text
 * through CustomMsg. TIMMsgModel also builds one for plain IM text.
 */
package com.evtenix.peiwan.modle.custommsg;

/**
 * 直播间文字消息
 */
public class CustomMsgText extends CustomMsg {

    private String text;

    public CustomMsgText() {
        setType(0);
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
