/*
 * Server answer that nests a list of avatars two levels deep, under data and then list, so readers
 * must check both data and its list for null. Each ListBean carries only an avatar string.
 */
package com.evtenix.peiwan.json;

import java.util.List;

public class JsonRoomUserRankThree extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
