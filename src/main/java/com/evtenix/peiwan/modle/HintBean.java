/*
 * Parses a code-and-msg response: get builds it with Gson, and isOk reports success.
 */
package com.evtenix.peiwan.modle;

import com.google.gson.Gson;

/**
 * 只带 code 和 msg 的接口返回
 */
public class HintBean {

    private int code;
    private String msg;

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

    public static HintBean get(String json) {
        return new Gson().fromJson(json, HintBean.class);
    }

    /**
     * Only code 1 counts as success; any other value, including the 0 left when code is missing,
     * gives false.
     */
    public boolean isOk() {
        return code == 1;
    }
}
