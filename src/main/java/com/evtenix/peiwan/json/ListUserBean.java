/*
 * Plain holder of an avatar and a user_nickname string. It does not extend JsonRequestBase, so it
 * has no code or msg.
 */
package com.evtenix.peiwan.json;

public class ListUserBean {

    private String avatar;
    private String user_nickname;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
