/*
 * Holds one user's profile for 1v1 voice chat as plain fields with get/set pairs, with no checks
 * or derived values. Most fields keep snake_case names. Status flags such as is_vip, is_online,
 * is_voice_online, is_auth and is_need_charging are stored as int rather than boolean.
 * Implementing Serializable lets a whole instance be written into an Intent extra or Bundle, and
 * every field is a String, int or boolean.
 */
package com.evtenix.peiwan.oto.model;

import java.io.Serializable;

/**
 * 1v1 语音聊天的用户
 */
public class OTOUserModel implements Serializable {

    private String id;
    private String user_nickname;
    private String avatar;
    /**
     * sex, age, level and income_level are plain ints; no range or meaning of their values is
     * enforced here.
     */
    private int sex;
    private int age;
    private String city;
    private String province;
    private int level;
    private int income_level;
    private int is_vip;
    private String signature;
    private int is_online;
    private int is_voice_online;
    private int is_auth;
    /**
     * Stored as text, not a number, so any arithmetic on the charge needs the caller to parse it
     * first.
     */
    private String charging_coin;
    /**
     * Kept alongside audio_time; nothing here ties the two together or checks that one is set when
     * the other is.
     */
    private String audio_file;
    private int audio_time;
    private String visualize_name;
    /**
     * Also text, held as received with no unit handling or number parsing.
     */
    private String distance;
    private int is_need_charging;
    /**
     * The only boolean field and the only camelCase one; its getter is isRandomCall rather than a
     * get form.
     */
    private boolean randomCall;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public int getIs_voice_online() {
        return is_voice_online;
    }

    public void setIs_voice_online(int is_voice_online) {
        this.is_voice_online = is_voice_online;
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

    public String getVisualize_name() {
        return visualize_name;
    }

    public void setVisualize_name(String visualize_name) {
        this.visualize_name = visualize_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIs_need_charging() {
        return is_need_charging;
    }

    public void setIs_need_charging(int is_need_charging) {
        this.is_need_charging = is_need_charging;
    }

    public boolean isRandomCall() {
        return randomCall;
    }

    public void setRandomCall(boolean randomCall) {
        this.randomCall = randomCall;
    }
}
