/*
 * Models a "my orders" response: an int code, a msg string and a DataBean whose list holds one
 * ListBean per order. Each ListBean keeps display strings for the other party, the game and the
 * coin amounts, plus an int status and a time_left deadline. It works out the seconds still to run
 * by reading the system clock on every call. No field is filled or checked here; every value comes
 * through the setters.
 */
package com.evtenix.peiwan.modle;

import android.os.SystemClock;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setList is called. The getter hands back the stored list itself, so edits to
         * it change this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String avatar;
            private String user_nickname;
            private String game_name;
            /**
             * coin, num and total_coin arrive as strings and are not parsed here.
             */
            private String coin;
            private String num;
            private String total_coin;
            private String ordertime;
            private int status;
            /**
             * A point on the SystemClock.elapsedRealtime seconds scale rather than a duration, so
             * it only lines up with that clock during the same boot.
             */
            private long time_left;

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

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTotal_coin() {
                return total_coin;
            }

            public void setTotal_coin(String total_coin) {
                this.total_coin = total_coin;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getTime_left() {
                return time_left;
            }

            public void setTime_left(long time_left) {
                this.time_left = time_left;
            }

            /**
             * 剩余服务秒数：time_left 为按 SystemClock.elapsedRealtime 秒计的截止时间
             */
            public long getTime_left_show() {
                // Milliseconds are divided by 1000, dropping the remainder, before the
                // subtraction. With time_left 5000 and elapsedRealtime 4,880,750 ms, the result is
                // 5000 - 4880 = 120. The value falls by one each second and turns negative after
                // the deadline. If time_left was never set, it is the negative uptime in seconds.
                return time_left - SystemClock.elapsedRealtime() / 1000;
            }
        }
    }
}
