/*
 * Holds one recommended entry. The outer class has no members of its own and only nests DataBean.
 * DataBean's eight String fields are each read and written through a getter and setter pair, with
 * no checks or conversion.
 */
package com.evtenix.peiwan.peiwan.json;

public class RecommendData {

    /**
     * Static, so a DataBean can be made on its own without an instance of RecommendData.
     */
    public static class DataBean {

        private String avatar;
        private String user_nickname;
        /**
         * Kept as the raw string given; nothing here parses it into colours.
         */
        private String user_name_colors;
        private String game_name;
        /**
         * The price stays a String. A caller that needs a number must parse it and handle null or
         * text that is not a number.
         */
        private String price;
        /**
         * Kept as given; nothing here checks it against a set of values.
         */
        private String order_type;
        private String label_img;
        private String label_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_name_colors() {
            return user_name_colors;
        }

        public void setUser_name_colors(String user_name_colors) {
            this.user_name_colors = user_name_colors;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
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

        public String getLabel_img() {
            return label_img;
        }

        public void setLabel_img(String label_img) {
            this.label_img = label_img;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }
    }
}
