/*
 * Server answer listing entries that each have an id, a pay_name and an icon string. data is null
 * when the key is absent or the answer fails to parse.
 */
package com.evtenix.peiwan.json;

import java.util.List;

public class RechangePayWayBean extends JsonRequestBase {

    private List<dataBean> data;

    public List<dataBean> getData() {
        return data;
    }

    public void setData(List<dataBean> data) {
        this.data = data;
    }

    /**
     * The nested class name starts with a lowercase letter, and any code that refers to it,
     * including the list's element type, must use that exact name.
     */
    public static class dataBean {

        private String id;
        private String pay_name;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
