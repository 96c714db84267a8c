/*
 * Holds a server reply whose data key is a list of entries, each pairing an id with a money amount
 * kept as text.
 */
package com.evtenix.peiwan.json;

import java.util.List;

public class RechangeRulesBean extends JsonRequestBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Money stays a String, so callers parse it themselves; a missing key leaves it null.
     */
    public static class DataBean {

        private String id;
        private String money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
