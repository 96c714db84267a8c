package com.evtenix.peiwan.json;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;

/**
 * Common part of every server answer: code 1 means success, msg is the server's message.
 */
public class JsonRequestBase {

    private int code;
    private String msg;
    private String follow_num;

    /**
     * Never throws on bad input. A parse failure returns a new object of the asked class with
     * code 0 and the exception message as msg.
     */
    public static <T extends JsonRequestBase> T getJsonObj(String strData, Class<T> cls) {
        try {
            return JSON.parseObject(strData, cls);
        } catch (Exception e) {
            LogUtils.i(">>>>>>>>>>>>>>>数据解析异常" + e.getMessage());
            T base;
            try {
                base = cls.newInstance();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            base.setCode(0);
            base.setMsg(e.getMessage());
            return base;
        }
    }

    public boolean isOk() {
        return code == 1;
    }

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

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }
}
