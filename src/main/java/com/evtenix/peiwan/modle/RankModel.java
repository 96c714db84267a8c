/*
 * One contribution-ranking entry, held as eight strings: avatar, nickname, online and status
 * flags, sum, total, address and level. Nothing is converted here, so the caller must parse
 * numeric-looking values such as sum, total and level. Any field is null if its setter was never
 * called.
 */
package com.evtenix.peiwan.modle;

/**
 * 贡献榜用户
 */
public class RankModel {

    private String avatar;
    private String user_nickname;
    /**
     * The online and status flags are strings, so checks compare text, for example
     * "1".equals(...), instead of testing an int.
     */
    private String is_online;
    private String user_status;
    private String sum;
    private String total;
    private String address;
    private String level;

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

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
