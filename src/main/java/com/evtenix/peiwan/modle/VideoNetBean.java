/*
 * Maps one short-video list response: code and msg describe the result, and data holds one
 * ListBean per video. Only plain getters and setters are present, so nothing checks code, and
 * getData returns null when no list was set.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 短视频列表
 */
public class VideoNetBean {

    private int code;
    private String msg;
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
     * One video entry. Each field is independent; none is derived from another.
     */
    public static class ListBean {

        private String id;
        private String uid;
        private String avatar;
        private String cover_url;
        private String video_url;
        /**
         * is_follow is an int, so a missing value reads as 0. follow_num is a String and must be
         * parsed before any arithmetic.
         */
        private int is_follow;
        private String follow_num;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }
    }
}
