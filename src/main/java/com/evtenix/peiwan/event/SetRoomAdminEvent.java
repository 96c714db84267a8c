/*
 * Pairs a string user id with an int flag; the flag stays 0 until setIs_admin is called.
 */
package com.evtenix.peiwan.event;

/**
 * 设置房间管理员：is_admin 1 设置 0 取消
 */
public class SetRoomAdminEvent {

    private String user_id;
    private int is_admin;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }
}
