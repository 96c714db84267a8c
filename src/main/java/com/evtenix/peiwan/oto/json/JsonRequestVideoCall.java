/*
 * Parsed reply to a video call request. Under data, RequestVideoCall holds the anchor id, the
 * channel id and the other user's base info as an OTOUserModel. Each of these fields is null when
 * the reply leaves it out.
 */
package com.evtenix.peiwan.oto.json;

import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.oto.model.OTOUserModel;

public class JsonRequestVideoCall extends JsonRequestBase {

    private RequestVideoCall data;

    public RequestVideoCall getData() {
        return data;
    }

    public void setData(RequestVideoCall data) {
        this.data = data;
    }

    /**
     * Nested type for the data object of the reply.
     */
    public static class RequestVideoCall {
        private String anchor_id;
        private String channel_id;
        private OTOUserModel to_user_base_info;

        public OTOUserModel getTo_user_base_info() {
            return to_user_base_info;
        }

        public void setTo_user_base_info(OTOUserModel to_user_base_info) {
            this.to_user_base_info = to_user_base_info;
        }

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


    }
}
