/*
 * Maps a review list response: code, msg and a data list. Each entry holds the reviewer's avatar
 * and nickname, a time, the review text, a num string, an int recommend flag and a list of label
 * strings.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 评价列表
 */
public class EvaluateListBean {

    /**
     * No helper here interprets the code; callers compare it themselves, unlike HintBean.isOk.
     */
    private int code;
    private String msg;
    /**
     * Null when the response has no data key.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String user_nickname;
        private String addtime;
        private String content;
        /**
         * Kept as text, so parse it before any arithmetic.
         */
        private String num;
        /**
         * Reads 0 when the key is absent, so an absent flag and an explicit 0 look the same.
         */
        private int is_recommend;
        /**
         * Null when the entry has no label key; an empty array gives an empty list.
         */
        private List<String> label;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
