/*
 * Holds the signed-in user's own profile fields as delivered: identity, avatar and frame, name
 * colour, sex, age, flags, level, signature, location, follow counts, role flags, level names,
 * noble badge and status. Every accessor passes its field straight through, with nothing computed
 * or checked. Unlike TargetUserData, level here is a String, and there is no uid, image list or
 * boolean extra.
 */
package com.evtenix.peiwan.json.jsonmodle;

/**
 * The logged-in user's own profile, as the mine page reads it.
 */
public class UserCenterData {

    /**
     * id is the only identifier field in this record.
     */
    private String id;
    private String user_nickname;
    private String avatar;
    /**
     * user_avatar_frame is separate from avatar; either may be null without affecting the other.
     */
    private String user_avatar_frame;
    private String user_name_colors;
    /**
     * sex, age, is_vip and is_auth are the only int fields and read 0 when their keys are absent;
     * all the rest are Strings and read null.
     */
    private int sex;
    private int age;
    private int is_vip;
    private int is_auth;
    /**
     * level is text here while TargetUserData holds level as an int, so code moving values between
     * the two must convert.
     */
    private String level;
    private String signature;
    /**
     * is_voice_online is a String flag, so compare it as text.
     */
    private String is_voice_online;
    private String province;
    private String city;
    /**
     * focus_count and fans_count are text; arithmetic needs parsing, for example "12" parses to
     * 12, while null makes Integer.parseInt throw NumberFormatException.
     */
    private String focus_count;
    private String fans_count;
    /**
     * is_player and is_talker are Strings here too, matching TargetUserData.
     */
    private String is_player;
    private String is_talker;
    private String player_level_name;
    private String talker_level_name;
    private String noble_img;
    /**
     * status is a free String; no values are checked in this class.
     */
    private String status;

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

    public String getUser_avatar_frame() {
        return user_avatar_frame;
    }

    public void setUser_avatar_frame(String user_avatar_frame) {
        this.user_avatar_frame = user_avatar_frame;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(String is_voice_online) {
        this.is_voice_online = is_voice_online;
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

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
