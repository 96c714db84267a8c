/*
 * Room game-list response: code, msg and a list of GameBean, each pairing an img string with a url
 * string.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 直播间游戏列表
 */
public class RoomGameBean {

    private int code;
    private String msg;
    private List<GameBean> data;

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

    public List<GameBean> getData() {
        return data;
    }

    public void setData(List<GameBean> data) {
        this.data = data;
    }

    /**
     * Both fields are plain strings with no checks. An entry can hold an image but a null url if
     * only setImg was called.
     */
    public static class GameBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
