package com.evtenix.peiwan.modle;

import java.io.Serializable;

/**
 * 私聊对象信息
 */
public class PrivateChatUserInfo implements Serializable {

    private String id;
    private String user_nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
