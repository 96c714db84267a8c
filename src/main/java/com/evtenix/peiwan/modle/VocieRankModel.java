/*
 * One ranking row holding a user id, nickname, avatar and total, with plain accessors only.
 */
package com.evtenix.peiwan.modle;

/**
 * 语音榜单用户
 */
public class VocieRankModel {

    private String id;
    private String user_nickname;
    private String avatar;
    /**
     * total is kept as a String, so ranking or summing needs parsing first. Compared as plain
     * strings, "9" would sort after "10".
     */
    private String total;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
