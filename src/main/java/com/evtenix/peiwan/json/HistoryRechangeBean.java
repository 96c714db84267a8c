/*
 * Server answer listing past records. Each record has coin and money amounts as strings, a numeric
 * status, a gathering_number, and two time fields, addtime and create_time. As with other
 * JsonRequestBase subclasses, data is null when the key is absent or parsing fails.
 */
package com.evtenix.peiwan.json;

import java.util.List;

public class HistoryRechangeBean extends JsonRequestBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Amounts are strings exactly as the server sends them, so any arithmetic needs a parse
         * that can fail on empty or non-numeric text.
         */
        private String coin;
        /**
         * Kept as an int, so a missing status key reads as 0, the same as a real status of 0.
         */
        private int status;
        private String gathering_number;
        private String money;
        private String addtime;
        private String create_time;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGathering_number() {
            return gathering_number;
        }

        public void setGathering_number(String gathering_number) {
            this.gathering_number = gathering_number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
