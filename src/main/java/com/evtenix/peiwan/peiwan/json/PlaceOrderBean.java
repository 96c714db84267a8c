/*
 * Reply for placing an order. data pairs user, which carries a coin balance as text, with list,
 * which is a single order summary rather than a collection. The summary holds nickname, avatar,
 * game, price, order type, date and start and end times.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;

public class PlaceOrderBean extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either nested object is null when absent, so check user and list before reading their
         * fields.
         */
        private UserBean user;
        private ListBean list;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Only the coin balance is carried here, so no other user details can be read from this
         * reply.
         */
        public static class UserBean {

            /**
             * coin is a String: compare or subtract only after parsing, and expect null when it is
             * missing.
             */
            private String coin;

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }

        /**
         * A single object despite its name, so it is read directly rather than iterated.
         */
        public static class ListBean {

            private String user_nickname;
            private String avatar;
            private String game_name;
            /**
             * Price is text, so any total or comparison against coin needs both values parsed
             * first.
             */
            private String price;
            private String order_type;
            /**
             * Date and both times are kept as separate strings, so combining them into one moment
             * is left to the caller.
             */
            private String order_date;
            private String order_time_start;
            private String order_time_end;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getOrder_date() {
                return order_date;
            }

            public void setOrder_date(String order_date) {
                this.order_date = order_date;
            }

            public String getOrder_time_start() {
                return order_time_start;
            }

            public void setOrder_time_start(String order_time_start) {
                this.order_time_start = order_time_start;
            }

            public String getOrder_time_end() {
                return order_time_end;
            }

            public void setOrder_time_end(String order_time_end) {
                this.order_time_end = order_time_end;
            }
        }
    }
}
