/*
 * Maps a contribution ranking response: code, msg and a data list of entries, each with an avatar,
 * a nickname and a gift coin amount as text.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 直播间贡献榜
 */
public class LiveRankBean {

    private int code;
    private String msg;
    /**
     * Null when the response lacks data; an empty array gives an empty list instead.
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

    public static class ListBean {

        private String avatar;
        private String user_nickname;
        /**
         * Coin amounts are Strings, so numeric sorting or summing needs parsing first; as text,
         * "9" sorts after "10".
         */
        private String gift_coin;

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

        public String getGift_coin() {
            return gift_coin;
        }

        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }
    }
}
