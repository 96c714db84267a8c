/*
 * Plain holder of a user's avatar, nickname and id, all set together by the constructor and
 * changeable afterwards. It does not extend JsonRequestBase, so it carries no code or msg, and it
 * has no no-argument constructor.
 */
package com.evtenix.peiwan.json;

public class AtFriendBean {

    private String avatar;
    private String user_nickname;
    private String id;

    public AtFriendBean(String avatar, String user_nickname, String id) {
        this.avatar = avatar;
        this.user_nickname = user_nickname;
        this.id = id;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
