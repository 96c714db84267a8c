/*
 * Maps a list of users, each with an id, nickname, avatar and VIP number.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 直播间管理员列表
 */
public class AdminList {

    /**
     * Stays null unless it is set, so callers check it before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry per user; nothing here checks for duplicate ids.
     */
    public static class ListBean {

        private String user_id;
        private String user_nickname;
        private String avatar;
        /**
         * Kept as an int, so an absent value reads as 0, while user_id stays a string.
         */
        private int is_vip;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
