/*
 * Server answer whose list gives a user_id, an avatar and an integer location for each user. It is
 * parsed through JsonRequestBase.getJsonObj, so list is null after a failed parse.
 */
package com.evtenix.peiwan.json;

import java.util.List;

public class JsonDoRequestGiftUserList extends JsonRequestBase {

    private List<GiftUserListBean> list;

    public List<GiftUserListBean> getList() {
        return list;
    }

    public void setList(List<GiftUserListBean> list) {
        this.list = list;
    }

    public static class GiftUserListBean {

        private String user_id;
        /**
         * An int that defaults to 0 when the key is missing, so a missing location cannot be told
         * apart from location 0.
         */
        private int location;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
