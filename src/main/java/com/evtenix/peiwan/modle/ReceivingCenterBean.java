/*
 * Response for the order-taking center: code, msg and a DataBean with two lists, list and
 * list_end. Both lists hold OrderInfoBean, so the same accessors and countdown methods work on
 * entries from either.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 接单中心
 */
public class ReceivingCenterBean {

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

        private List<OrderInfoBean> list;
        /**
         * Separate from list, and either may be null on its own. Both getters return the stored
         * list rather than a copy.
         */
        private List<OrderInfoBean> list_end;

        public List<OrderInfoBean> getList() {
            return list;
        }

        public void setList(List<OrderInfoBean> list) {
            this.list = list;
        }

        public List<OrderInfoBean> getList_end() {
            return list_end;
        }

        public void setList_end(List<OrderInfoBean> list_end) {
            this.list_end = list_end;
        }
    }
}
