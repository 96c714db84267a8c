/*
 * Maps the reply of the dynamic list request: the JsonRequestBase fields plus a data object that
 * holds the posts and two string flags.
 */
package com.evtenix.peiwan.dynamic.bean;

import com.evtenix.peiwan.json.JsonRequestBase;
import java.util.List;

/**
 * 动态列表接口返回
 */
public class JsonRequestDoGetDynamicList extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The posts of the reply, each parsed into the same DynamicListModel that DynamicAdapter
         * binds to a row.
         */
        private List<DynamicListModel> list;
        /**
         * Kept as strings exactly as sent, with no conversion.
         */
        private String is_look_info;
        private String friendship_level;

        public List<DynamicListModel> getList() {
            return list;
        }

        public void setList(List<DynamicListModel> list) {
            this.list = list;
        }

        public String getIs_look_info() {
            return is_look_info;
        }

        public void setIs_look_info(String is_look_info) {
            this.is_look_info = is_look_info;
        }

        public String getFriendship_level() {
            return friendship_level;
        }

        public void setFriendship_level(String friendship_level) {
            this.friendship_level = friendship_level;
        }
    }
}
