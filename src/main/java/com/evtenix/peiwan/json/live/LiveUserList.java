/*
 * Parses a list of room users with Gson; each DataBean carries a uid, avatar, nickname and a
 * ticket value as text. Unlike LiveGetGift it does not extend JsonRequestBase, so only the data
 * key is read and other top-level keys are ignored.
 */
package com.evtenix.peiwan.json.live;

import com.google.gson.Gson;
import java.util.List;

public class LiveUserList {

    private List<DataBean> data;

    public static LiveUserList objectFromData(String str) {
        return new Gson().fromJson(str, LiveUserList.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;
        private String avatar;
        private String user_nickname;
        /**
         * ticket is text and must be parsed before it is summed or ranked.
         */
        private String ticket;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }
    }
}
