/*
 * Response for the in-room user profile card: code, msg and one UserBean held in the field named
 * list. UserBean mixes types: counts and flags such as level, is_online and is_black are ints,
 * while is_admin and is_kick_out are strings. It ends with a list of ImgBean photo entries. No
 * field is converted or validated here.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 直播间用户资料卡
 */
public class UserInfoBean {

    private int code;
    private String msg;
    /**
     * Holds a single UserBean, not a collection; getList and setList both work on that one object.
     */
    private UserBean list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserBean getList() {
        return list;
    }

    public void setList(UserBean list) {
        this.list = list;
    }

    public static class UserBean {

        private String id;
        /**
         * Int fields such as sex, level, income_level and is_vip default to 0, so a 0 cannot be
         * told apart from a value that was never filled.
         */
        private int sex;
        private String user_nickname;
        private String avatar;
        private int level;
        private int income_level;
        private int is_vip;
        private String signature;
        private int is_online;
        private String province;
        private String city;
        private int is_auth;
        /**
         * charging_coin and audio_file are strings, while audio_time is an int that reads as 0
         * when missing.
         */
        private String charging_coin;
        private String audio_file;
        private int audio_time;
        private int age;
        private String visualize_name;
        /**
         * focus is an int but is_admin below is a string, so the two need different tests: an int
         * comparison for one, a string comparison for the other.
         */
        private int focus;
        /**
         * Unlike RoomInfoBean.UserBean, this class has no boolean helper for is_admin or
         * is_kick_out, so callers compare the strings themselves.
         */
        private String is_admin;
        private int is_voice_online;
        private int is_black;
        private String is_kick_out;
        /**
         * Null until setUser_img runs. The getter returns the stored list, so photos added to it
         * show up on this bean.
         */
        private List<ImgBean> user_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIncome_level() {
            return income_level;
        }

        public void setIncome_level(int income_level) {
            this.income_level = income_level;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public String getCharging_coin() {
            return charging_coin;
        }

        public void setCharging_coin(String charging_coin) {
            this.charging_coin = charging_coin;
        }

        public String getAudio_file() {
            return audio_file;
        }

        public void setAudio_file(String audio_file) {
            this.audio_file = audio_file;
        }

        public int getAudio_time() {
            return audio_time;
        }

        public void setAudio_time(int audio_time) {
            this.audio_time = audio_time;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getVisualize_name() {
            return visualize_name;
        }

        public void setVisualize_name(String visualize_name) {
            this.visualize_name = visualize_name;
        }

        public int getFocus() {
            return focus;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public int getIs_voice_online() {
            return is_voice_online;
        }

        public void setIs_voice_online(int is_voice_online) {
            this.is_voice_online = is_voice_online;
        }

        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public String getIs_kick_out() {
            return is_kick_out;
        }

        public void setIs_kick_out(String is_kick_out) {
            this.is_kick_out = is_kick_out;
        }

        public List<ImgBean> getUser_img() {
            return user_img;
        }

        public void setUser_img(List<ImgBean> user_img) {
            this.user_img = user_img;
        }

        /**
         * Wraps one photo as an img string, so user_img holds these wrappers rather than bare
         * strings.
         */
        public static class ImgBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
