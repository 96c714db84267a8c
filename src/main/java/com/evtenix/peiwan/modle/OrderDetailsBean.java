/*
 * Wraps one order-details response: an int code, a msg string, and the order itself as an
 * OrderInfoBean in data, which stays null until setData is called.
 */
package com.evtenix.peiwan.modle;

/**
 * 订单详情
 */
public class OrderDetailsBean {

    private int code;
    private String msg;
    private OrderInfoBean data;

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

    public OrderInfoBean getData() {
        return data;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }
}
