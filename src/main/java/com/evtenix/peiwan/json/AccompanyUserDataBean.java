/*
 * Server answer carrying a list of users, each with an id, an avatar frame and an is_talker flag,
 * all kept as strings. It is parsed through JsonRequestBase.getJsonObj, so list stays null when
 * the answer lacks it or fails to parse, and callers must check it before iterating.
 */
package com.evtenix.peiwan.json;

import java.util.List;

public class AccompanyUserDataBean extends JsonRequestBase {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String avatar_frame;
        private String is_talker;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar_frame() {
            return avatar_frame;
        }

        public void setAvatar_frame(String avatar_frame) {
            this.avatar_frame = avatar_frame;
        }

        public String getIs_talker() {
            return is_talker;
        }

        public void setIs_talker(String is_talker) {
            this.is_talker = is_talker;
        }
    }
}
