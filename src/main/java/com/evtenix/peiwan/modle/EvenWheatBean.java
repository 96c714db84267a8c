/*
 * Describes one user on a mic seat, filled either by Gson from JSON or by the six-argument
 * constructor. Most fields are Strings passed through unchanged. is_admin is stored as text but
 * read back as a boolean by getIs_admin, while setIs_admin still takes the raw text.
 */
package com.evtenix.peiwan.modle;

/**
 * 麦上用户：location 为麦位位置(从 1 开始)
 */
public class EvenWheatBean {

    private String user_id;
    private String user_nickname;
    private String avatar;
    /**
     * Package-private, so code in this package can write location directly without the setter.
     */
    int location;
    private String gift_earnings;
    private String headwear_url;
    private String is_admin;
    private String is_ban_voice;
    private int voice_status;

    /**
     * Leaves every String null, and location and voice_status at 0.
     */
    public EvenWheatBean() {
    }

    /**
     * Leaves is_admin, is_ban_voice and voice_status unset, so getIs_admin returns false for
     * objects built here.
     */
    public EvenWheatBean(String user_id, String user_nickname, String avatar, int location, String gift_earnings, String headwear_url) {
        this.user_id = user_id;
        this.user_nickname = user_nickname;
        this.avatar = avatar;
        this.location = location;
        this.gift_earnings = gift_earnings;
        this.headwear_url = headwear_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Returned raw, with none of the boolean conversion that is_admin gets.
     */
    public String getIs_ban_voice() {
        return is_ban_voice;
    }

    public void setIs_ban_voice(String is_ban_voice) {
        this.is_ban_voice = is_ban_voice;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }

    /**
     * 是否为管理员(is_admin 为 "1"，或序列化后读回的 "true")
     */
    public boolean getIs_admin() {
        // The match is case-sensitive: "1" or "true" give true, while "0", "TRUE" or null give
        // false.
        return "1".equals(is_admin) || "true".equals(is_admin);
    }
}
