/*
 * Maps an emoji list: Gson fills list with one ListBean per entry, each holding a name, an image
 * address and a type string.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 表情分组
 */
public class EmojBean {

    /**
     * Null when the JSON has no list key, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String name;
        private String img;
        /**
         * Kept as raw text; nothing here interprets it.
         */
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
