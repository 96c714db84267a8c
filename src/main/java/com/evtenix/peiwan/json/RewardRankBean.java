/*
 * Describes one row of a reward ranking: avatar, noble badge, nickname, total, sex, age, and a
 * level name and image for each of two level tracks. The outer class holds no fields and only
 * encloses DataBean, which carries every value through unchecked getters and setters.
 */
package com.evtenix.peiwan.json;

public class RewardRankBean {

    public static class DataBean {

        private String avatar;
        private String noble_img;
        private String user_nickname;
        /**
         * total is text; an ordering built on it must parse it first, because as strings "9" sorts
         * after "10".
         */
        private String total;
        /**
         * sex is an int and reads 0 when its key is absent; age, by contrast, is a String and
         * reads null.
         */
        private int sex;
        private String age;
        /**
         * Player and talker levels each come as an image and a name set independently, so one may
         * be present without the other.
         */
        private String player_level_img;
        private String player_level_name;
        private String talker_level_img;
        private String talker_level_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNoble_img() {
            return noble_img;
        }

        public void setNoble_img(String noble_img) {
            this.noble_img = noble_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getPlayer_level_img() {
            return player_level_img;
        }

        public void setPlayer_level_img(String player_level_img) {
            this.player_level_img = player_level_img;
        }

        public String getPlayer_level_name() {
            return player_level_name;
        }

        public void setPlayer_level_name(String player_level_name) {
            this.player_level_name = player_level_name;
        }

        public String getTalker_level_img() {
            return talker_level_img;
        }

        public void setTalker_level_img(String talker_level_img) {
            this.talker_level_img = talker_level_img;
        }

        public String getTalker_level_name() {
            return talker_level_name;
        }

        public void setTalker_level_name(String talker_level_name) {
            this.talker_level_name = talker_level_name;
        }
    }
}
