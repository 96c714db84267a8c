/*
 * Server answer that nests an integer is_vip inside data. Check data for null before reading it,
 * because a failed parse leaves it unset.
 */
package com.evtenix.peiwan.json;

public class JsonIsVip extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int is_vip;

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
