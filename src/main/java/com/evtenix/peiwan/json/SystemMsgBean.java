package com.evtenix.peiwan.json;

/**
 * Payload of a system chat message.
 */
public class SystemMsgBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
