/*
 * Maps the voice room list response and can build itself from raw JSON through getJsonObj. Each
 * DataBean describes one room with a user id, avatar, title and viewer count.
 */
package com.evtenix.peiwan.modle;

import com.google.gson.Gson;
import java.util.List;

/**
 * 交友语音房间列表
 */
public class VoiceListBean {

    private int code;
    private String msg;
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

    /**
     * Gson fills fields by name, so each field must match its JSON key. A null json yields null,
     * and malformed JSON throws JsonSyntaxException rather than returning null. A new Gson is
     * created on every call.
     */
    public static VoiceListBean getJsonObj(String json) {
        return new Gson().fromJson(json, VoiceListBean.class);
    }

    public static class DataBean {

        private String user_id;
        private String avatar;
        private String release_title;
        /**
         * watch_number is a String and must be parsed before numeric use.
         */
        private String watch_number;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRelease_title() {
            return release_title;
        }

        public void setRelease_title(String release_title) {
            this.release_title = release_title;
        }

        public String getWatch_number() {
            return watch_number;
        }

        public void setWatch_number(String watch_number) {
            this.watch_number = watch_number;
        }
    }
}
