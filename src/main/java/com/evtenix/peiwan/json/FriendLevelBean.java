/*
 * Server answer holding a list of named entries. Each DataBean also carries a select flag, which
 * is false unless the JSON supplies it or a caller sets it. data is null, not empty, when the key
 * is missing.
 */
package com.evtenix.peiwan.json;

import java.util.List;

public class FriendLevelBean extends JsonRequestBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
