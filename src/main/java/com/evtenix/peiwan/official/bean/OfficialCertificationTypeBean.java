/*
 * Maps the certification category response. Each DataBean holds an id, a display name, a sort
 * value and a select flag that OfficialCerTypeAdapter reads.
 */
package com.evtenix.peiwan.official.bean;

import java.util.List;

/**
 * 官方认证分类
 */
public class OfficialCertificationTypeBean {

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

    public static class DataBean {

        private int id;
        private String type_name;
        private int sort;
        /**
         * Starts false and changes only through setSelect. The adapter reads it on each bind.
         */
        private boolean select;

        /**
         * There is no no-argument constructor, so code building entries by hand must pass id, name
         * and sort. select is not set here.
         */
        public DataBean(int id, String type_name, int sort) {
            this.id = id;
            this.type_name = type_name;
            this.sort = sort;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
