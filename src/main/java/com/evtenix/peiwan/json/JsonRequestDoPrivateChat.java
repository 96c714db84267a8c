/*
 * Server answer whose data is a PrivateChatUserInfo, left null if the key is missing or parsing
 * fails.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.modle.PrivateChatUserInfo;

public class JsonRequestDoPrivateChat extends JsonRequestBase {

    private PrivateChatUserInfo data;

    public PrivateChatUserInfo getData() {
        return data;
    }

    public void setData(PrivateChatUserInfo data) {
        this.data = data;
    }
}
