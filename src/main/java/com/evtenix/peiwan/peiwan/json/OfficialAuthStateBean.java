/*
 * Same shape as AuthStateBean, a status int and refuse_info text under data, but with its own
 * nested type, so the two classes cannot be used in place of each other.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;

public class OfficialAuthStateBean extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when the field is absent, so a missing status reads as 0.
         */
        private int status;
        private String refuse_info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRefuse_info() {
            return refuse_info;
        }

        public void setRefuse_info(String refuse_info) {
            this.refuse_info = refuse_info;
        }
    }
}
