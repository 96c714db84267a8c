/*
 * Holds an invited user's avatar, nickname and total income, all Strings stored and returned
 * unchanged by their accessors.
 */
package com.evtenix.peiwan.modle;

/**
 * 邀请的用户
 */
public class InviteUserListModel {

    private String avatar;
    private String user_nickname;
    /**
     * Income is text, so parse it before summing or comparing; as text, "9" sorts after "10".
     */
    private String income_total;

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

    public String getIncome_total() {
        return income_total;
    }

    public void setIncome_total(String income_total) {
        this.income_total = income_total;
    }
}
