/*
 * Parsed reply for charging a 1v1 call by time, carrying the channel, the balance, the remaining
 * time and the charge in a nested DataBean. The coin amounts are kept as strings as received,
 * while remaining_time is an int.
 */
package com.evtenix.peiwan.oto.json;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.evtenix.peiwan.json.JsonRequestBase;

public class JsonRequestOtoCallTimeCharging extends JsonRequestBase {

    private DataBean data;

    /**
     * Parses with fastjson and turns any exception into a returned object, so the caller gets no
     * exception.
     */
    public static JsonRequestOtoCallTimeCharging getJsonObj(String strData) {
        JsonRequestOtoCallTimeCharging mJsonBase;
        try {
            mJsonBase = JSON.parseObject(strData, JsonRequestOtoCallTimeCharging.class);
        } catch (Exception e) {
            // The fallback object has code 0, the exception message as msg and a null data field,
            // and the error is logged.
            mJsonBase = new JsonRequestOtoCallTimeCharging();
            mJsonBase.setCode(0);
            mJsonBase.setMsg(e.getMessage());
            LogUtils.i(">>>>>>>>>>>>>>>数据解析异常" + e.getMessage());
        }
        return mJsonBase;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String channel;
        private String coin;//当前用户余额
        /**
         * Stays 0 when the reply omits the field.
         */
        private int remaining_time = 0;//剩余时长
        private String charging_coin;


        public String getCharging_coin() {
            return charging_coin;
        }

        public void setCharging_coin(String charging_coin) {
            this.charging_coin = charging_coin;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getRemaining_time() {
            return remaining_time;
        }

        public void setRemaining_time(int remaining_time) {
            this.remaining_time = remaining_time;
        }
    }
}
