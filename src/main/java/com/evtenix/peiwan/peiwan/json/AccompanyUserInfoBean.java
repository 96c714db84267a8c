/*
 * The outer class only holds DataBean: one game entry for a user, with game name, image, price,
 * order type, order count and recommend count, all as strings with plain getters and setters.
 */
package com.evtenix.peiwan.peiwan.json;

public class AccompanyUserInfoBean {

    public static class DataBean {

        private String game_name;
        private String img;
        /**
         * Price and both counts are strings, so arithmetic or numeric comparison needs parsing
         * first. A missing value is null rather than 0, so parse only after a null check.
         */
        private String price;
        private String order_type;
        private String skills_order_num;
        private String recommend_count;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getSkills_order_num() {
            return skills_order_num;
        }

        public void setSkills_order_num(String skills_order_num) {
            this.skills_order_num = skills_order_num;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public void setRecommend_count(String recommend_count) {
            this.recommend_count = recommend_count;
        }
    }
}
