/*
 * Reply carrying a status number and refuse_info text under data, in addition to what
 * JsonRequestBase provides.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;

public class AuthStateBean extends JsonRequestBase {

    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public void setData(ListBean data) {
        this.data = data;
    }

    public static class ListBean {

        /**
         * status defaults to 0 when absent, so a missing status reads the same as a real 0.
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
