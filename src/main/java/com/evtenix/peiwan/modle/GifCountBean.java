/*
 * Holds the gift count options. get parses a whole JSON response into code, msg and a data list,
 * and each DataBean holds an id, a name, a sum and a select flag.
 */
package com.evtenix.peiwan.modle;

import com.google.gson.Gson;
import java.util.List;

/**
 * 礼物数量选项
 */
public class GifCountBean {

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
     * Builds a new Gson on each call; a null or empty argument yields null, and malformed JSON
     * throws.
     */
    public static GifCountBean get(String json) {
        return new Gson().fromJson(json, GifCountBean.class);
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * Kept as text, so parse it before using it as a count.
         */
        private String sum;
        /**
         * Stays false unless the JSON sets it; setSelect changes the object in memory only.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
