/*
 * Private gift message of type 25 carrying the sender's text, the receiver's text and the gift
 * icon. fillData copies from_msg and prop_icon from a gift response and leaves to_msg as it was.
 */
package com.evtenix.peiwan.modle.custommsg;

import com.evtenix.peiwan.json.live.LiveGiftToBean;

/**
 * 私信礼物：from_msg 为送礼方看到的文字，to_msg 为收礼方看到的文字
 */
public class CustomMsgPrivateGift extends CustomMsg {

    private String from_msg;
    private String to_msg;
    private String prop_icon;

    public CustomMsgPrivateGift() {
        setType(25);
    }

    /**
     * 取送礼接口返回的礼物信息
     */
    public void fillData(LiveGiftToBean data) {
        from_msg = data.getFrom_msg();
        prop_icon = data.getProp_icon();
    }

    public String getFrom_msg() {
        return from_msg;
    }

    public void setFrom_msg(String from_msg) {
        this.from_msg = from_msg;
    }

    public String getTo_msg() {
        return to_msg;
    }

    public void setTo_msg(String to_msg) {
        this.to_msg = to_msg;
    }

    public String getProp_icon() {
        return prop_icon;
    }

    public void setProp_icon(String prop_icon) {
        this.prop_icon = prop_icon;
    }
}
