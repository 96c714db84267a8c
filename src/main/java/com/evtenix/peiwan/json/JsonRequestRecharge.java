/*
 * Server answer whose pay object carries four strings: is_wap, post_url, type and pay_info. pay is
 * a top-level key, not data, and it is null when the key is missing or the answer fails to parse.
 */
package com.evtenix.peiwan.json;

public class JsonRequestRecharge extends JsonRequestBase {

    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    public static class PayBean {

        /**
         * A string flag, not a boolean, so callers must compare its text.
         */
        private String is_wap;
        private String post_url;
        private String type;
        private String pay_info;

        public String getIs_wap() {
            return is_wap;
        }

        public void setIs_wap(String is_wap) {
            this.is_wap = is_wap;
        }

        public String getPost_url() {
            return post_url;
        }

        public void setPost_url(String post_url) {
            this.post_url = post_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPay_info() {
            return pay_info;
        }

        public void setPay_info(String pay_info) {
            this.pay_info = pay_info;
        }
    }
}
