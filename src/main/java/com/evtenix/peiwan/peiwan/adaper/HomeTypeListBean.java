/*
 * Holds a parsed reply: a status code, a message and a list of rows, one per companion entry.
 * There are only getters and no setters, so values reach the private fields only through code that
 * sets them directly, such as a reflection-based JSON parser. Fields missing from the input stay
 * null or zero.
 */
package com.evtenix.peiwan.peiwan.adaper;

import java.util.List;

/**
 * Companion list reply of the home and game pages.
 */
public class HomeTypeListBean {

    private int code;
    private String msg;
    /**
     * Null when the input has no data field, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One row. Every field except audio_time and is_online is a String, so counts and prices
     * arrive as text and must be parsed before any arithmetic or comparison.
     */
    public static class DataBean {

        private String id;
        private String avatar;
        private String user_nickname;
        private String user_name_colors;
        private String skills_order_num;
        private String recommend_count;
        private String city;
        private String price;
        private String order_type;
        private String user_medal;
        private String audio_file;
        /**
         * audio_time and is_online default to 0 when missing, so a real 0 cannot be told apart
         * from an absent value.
         */
        private int audio_time;
        private int is_online;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_name_colors() {
            return user_name_colors;
        }

        public String getSkills_order_num() {
            return skills_order_num;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public String getCity() {
            return city;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getUser_medal() {
            return user_medal;
        }

        public String getAudio_file() {
            return audio_file;
        }

        public int getAudio_time() {
            return audio_time;
        }

        public int getIs_online() {
            return is_online;
        }
    }
}
