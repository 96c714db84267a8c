/*
 * Maps a reply nested as data, then user_info, then coin, keeping the coin balance as text.
 */
package com.evtenix.peiwan.json;

public class WallertBean extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean {

            /**
             * Reaching the coin takes getData().getUser_info().getCoin(); each step returns null
             * when its key was missing, so check both outer levels before the last call.
             */
            private String coin;

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }
    }
}
