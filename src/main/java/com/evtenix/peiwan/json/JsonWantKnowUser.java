/*
 * The outer class adds no fields, so parsing it fills only the inherited code, msg and follow_num.
 * Its nested DataBean, a record with nickname, avatar, want_know_num, is_talker, talker_level_name
 * and is_online, has to be parsed or built on its own.
 */
package com.evtenix.peiwan.json;

public class JsonWantKnowUser extends JsonRequestBase {

    public static class DataBean {

        /**
         * Every field is a string, including counts and flags such as want_know_num and is_online,
         * so a missing key gives null and numbers need parsing.
         */
        private String user_nickname;
        private String avatar;
        private String want_know_num;
        private String is_talker;
        private String talker_level_name;
        private String is_online;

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

        public String getWant_know_num() {
            return want_know_num;
        }

        public void setWant_know_num(String want_know_num) {
            this.want_know_num = want_know_num;
        }

        public String getIs_talker() {
            return is_talker;
        }

        public void setIs_talker(String is_talker) {
            this.is_talker = is_talker;
        }

        public String getTalker_level_name() {
            return talker_level_name;
        }

        public void setTalker_level_name(String talker_level_name) {
            this.talker_level_name = talker_level_name;
        }

        public String getIs_online() {
            return is_online;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }
    }
}
