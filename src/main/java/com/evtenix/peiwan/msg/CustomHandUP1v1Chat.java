/*
 * Hang-up message of type 94 for one-to-one voice chat. Its own text field backs getText and
 * setText, so CustomMsg callers can read the hint without casting.
 */
package com.evtenix.peiwan.msg;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 挂断 1v1 语音通话：msg 为会话中显示的文字，extra 为消息分类，text 为给对方的提示
 */
public class CustomHandUP1v1Chat extends CustomMsg {

    private String msg;
    private String extra;
    private String text;

    public CustomHandUP1v1Chat() {
        setType(94);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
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
