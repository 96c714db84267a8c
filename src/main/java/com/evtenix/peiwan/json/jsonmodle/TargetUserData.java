/*
 * Holds another user's profile fields exactly as delivered: identity, appearance, location, level
 * and role flags, an audio file with its length, relationship flags, badges and a photo list, plus
 * the boolean haveBlackBtn. Getters and setters pass values straight through with no validation or
 * derived state. Similar fields differ in type: flags such as is_black and is_online are ints,
 * while is_talker, is_player and is_platform_auth are Strings, so callers must compare each in its
 * own form.
 */
package com.evtenix.peiwan.json.jsonmodle;

import java.util.List;

/**
 * Profile of another user, as the home page, chat settings and call screens read it.
 */
public class TargetUserData {

    /**
     * id and uid are separate fields, and nothing here keeps them equal.
     */
    private String id;
    private String uid;
    private String user_nickname;
    private String avatar;
    private int sex;
    /**
     * age is an int here, whereas RewardRankBean holds age as a String.
     */
    private int age;
    private int is_vip;
    /**
     * level and income_level are ints that read 0 when absent, so a 0 cannot be told apart from a
     * missing value.
     */
    private int level;
    private int income_level;
    private String signature;
    private int is_online;
    private String province;
    private String city;
    private int is_auth;
    /**
     * video_deduction is text; parse it before using it as a number.
     */
    private String video_deduction;
    private String audio_file;
    /**
     * audio_time pairs with audio_file but is set separately, so a length may exist alongside a
     * null file.
     */
    private int audio_time;
    private String visualize_name;
    private int is_black;
    private String is_talker;
    private String is_player;
    /**
     * is_platform_auth and platform_name are separate Strings; a name can be present whatever the
     * flag holds.
     */
    private String is_platform_auth;
    private String platform_name;
    /**
     * attention and is_attention are two distinct ints; reading one says nothing about the other.
     */
    private int attention;
    private int is_attention;
    private String talker_level_name;
    private String player_level_name;
    /**
     * user_name_colors is one String as delivered and is not parsed into colours here.
     */
    private String user_name_colors;
    private String noble_img;
    private String user_medal;
    /**
     * Each ImgBean wraps one image string; the list is null when the key is missing.
     */
    private List<ImgBean> img;
    /**
     * The only camelCase field, so a name-based JSON mapper fills it only from a key spelled
     * haveBlackBtn; otherwise it stays false.
     */
    private boolean haveBlackBtn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getVideo_deduction() {
        return video_deduction;
    }

    public void setVideo_deduction(String video_deduction) {
        this.video_deduction = video_deduction;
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

    public String getVisualize_name() {
        return visualize_name;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public String getIs_talker() {
        return is_talker;
    }

    public void setIs_talker(String is_talker) {
        this.is_talker = is_talker;
    }

    public String getIs_player() {
        return is_player;
    }

    public void setIs_player(String is_player) {
        this.is_player = is_player;
    }

    public String getIs_platform_auth() {
        return is_platform_auth;
    }

    public void setIs_platform_auth(String is_platform_auth) {
        this.is_platform_auth = is_platform_auth;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getTalker_level_name() {
        return talker_level_name;
    }

    public void setTalker_level_name(String talker_level_name) {
        this.talker_level_name = talker_level_name;
    }

    public String getPlayer_level_name() {
        return player_level_name;
    }

    public void setPlayer_level_name(String player_level_name) {
        this.player_level_name = player_level_name;
    }

    public String getUser_name_colors() {
        return user_name_colors;
    }

    public void setUser_name_colors(String user_name_colors) {
        this.user_name_colors = user_name_colors;
    }

    public String getNoble_img() {
        return noble_img;
    }

    public void setNoble_img(String noble_img) {
        this.noble_img = noble_img;
    }

    public String getUser_medal() {
        return user_medal;
    }

    public void setUser_medal(String user_medal) {
        this.user_medal = user_medal;
    }

    /**
     * Returns the held list itself, so edits by a caller change this profile.
     */
    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    public boolean isHaveBlackBtn() {
        return haveBlackBtn;
    }

    public void setHaveBlackBtn(boolean haveBlackBtn) {
        this.haveBlackBtn = haveBlackBtn;
    }

    /**
     * Static, so a reflective mapper can build it without a TargetUserData instance.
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
