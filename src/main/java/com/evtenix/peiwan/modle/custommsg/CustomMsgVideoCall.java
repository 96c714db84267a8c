/*
 * Video call request of type 95 carrying the call info, call type, a free flag and a video URL.
 */
package com.evtenix.peiwan.modle.custommsg;

import com.evtenix.peiwan.json.RquestCallVideoData;

/**
 * 视频通话请求：callInfo 为频道信息，call_type 为通话类型，is_free 1 为免费通话
 */
public class CustomMsgVideoCall extends CustomMsg {

    /**
     * Serialized as a nested JSON object inside the message and rebuilt by Gson on receipt.
     */
    private RquestCallVideoData callInfo;
    private int call_type;
    /**
     * is_free is a String, so compare it as text, e.g. "1".equals(getIs_free()), not as a number.
     */
    private String is_free;
    private String video_url;

    public CustomMsgVideoCall() {
        setType(95);
    }

    public RquestCallVideoData getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(RquestCallVideoData callInfo) {
        this.callInfo = callInfo;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
