/*
 * Holds a 1v1 voice call's details as plain get/set pairs: the anchor id, the channel id and the
 * other user's profile as an OTOUserModel; no method checks or converts any value.
 */
package com.evtenix.peiwan.oto.model;

/**
 * 1v1 语音通话信息
 */
public class CallInfo {

    private String anchor_id;
    private String channel_id;
    private OTOUserModel to_user_base_info;

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public OTOUserModel getTo_user_base_info() {
        return to_user_base_info;
    }

    public void setTo_user_base_info(OTOUserModel to_user_base_info) {
        this.to_user_base_info = to_user_base_info;
    }
}
