/*
 * Plain holder for one online user: avatar, user_nickname and is_follow, all strings, each null
 * until its setter runs.
 */
package com.evtenix.peiwan.modle;

/**
 * 在线用户
 */
public class OnlineUserModel {

    private String avatar;
    private String user_nickname;
    /**
     * Kept as a string, so a follow check has to compare text rather than test a boolean.
     */
    private String is_follow;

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

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
