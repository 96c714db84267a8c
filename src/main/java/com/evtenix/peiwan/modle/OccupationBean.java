/*
 * Holds an occupation-list response: code, msg and a list of DataBean entries, each pairing an
 * occupation name with a select flag.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 职业列表
 */
public class OccupationBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns that same list, not a copy.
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

        private String occupation_name;
        /**
         * Starts false and changes only through setSelect, so each entry carries its own chosen
         * state.
         */
        private boolean select;

        public String getOccupation_name() {
            return occupation_name;
        }

        public void setOccupation_name(String occupation_name) {
            this.occupation_name = occupation_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
