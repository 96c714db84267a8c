/*
 * Maps the mic request list: code, msg and a data list of applicants, each with a user id, a
 * nickname and an avatar. getApplySize counts the list without failing when it is missing.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 上麦申请列表
 */
public class MicManBean {

    private int code;
    private String msg;
    /**
     * Gson leaves this null when the response has no data key.
     */
    private List<ListBean> data;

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

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    /**
     * 申请上麦的人数
     */
    public int getApplySize() {
        // A missing data list counts as 0, and a list of three applicants returns 3.
        return data == null ? 0 : data.size();
    }

    public static class ListBean {

        private String user_id;
        private String user_nickname;
        private String avatar;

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
    }
}
