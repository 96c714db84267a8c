/*
 * Maps the muted user list: Gson fills data with one ListBean per entry, each holding an id, a
 * nickname, an avatar and an int VIP flag.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 直播间禁言用户列表
 */
public class JinYanUserList {

    /**
     * Null when the JSON has no data key, so check it before iterating.
     */
    private List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean {

        private String id;
        private String user_nickname;
        private String avatar;
        /**
         * Reads 0 when the key is absent, the same as an explicit 0.
         */
        private int is_vip;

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
