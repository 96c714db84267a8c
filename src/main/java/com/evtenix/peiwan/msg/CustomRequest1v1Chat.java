/*
 * Request message of type 93 for one-to-one voice chat. It carries a CallInfo serialized as a
 * nested JSON object, plus display text and a category. It does not override getText, so getText
 * returns null.
 */
package com.evtenix.peiwan.msg;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;
import com.evtenix.peiwan.oto.model.CallInfo;

/**
 * 发起 1v1 语音通话：callInfo 为通话频道，msg 为会话中显示的文字，extra 为消息分类
 */
public class CustomRequest1v1Chat extends CustomMsg {

    private CallInfo callInfo;
    private String msg;
    private String extra;

    public CustomRequest1v1Chat() {
        setType(93);
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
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
}
