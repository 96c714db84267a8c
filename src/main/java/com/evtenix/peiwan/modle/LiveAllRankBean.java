/*
 * Maps a ranking response: code and msg, then a data object that holds a ranked list and a user
 * object with a ranking and a ticket total. Each list entry carries an id, a nickname, an avatar,
 * a VIP flag and a ticket total, plus a ranking_three list of avatar-only objects. Gson fills
 * every level by field name and leaves absent objects and lists null.
 */
package com.evtenix.peiwan.modle;

import java.util.List;

/**
 * 直播间总榜
 */
public class LiveAllRankBean {

    private int code;
    private String msg;
    /**
     * Null when the response has no data object, so getData().getList() needs a null check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private UserBean user;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    public static class ListBean {

        private String id;
        private String user_nickname;
        private String avatar;
        /**
         * Reads 0 when the key is absent, as any int Gson never set does.
         */
        private int is_vip;
        /**
         * Ticket totals are text, so compare them only after parsing; as text, "9" sorts after
         * "10".
         */
        private String total_ticket;
        /**
         * Null when the entry has no ranking_three key; each element holds just an avatar address.
         */
        private List<RankingThreeBean> ranking_three;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getTotal_ticket() {
            return total_ticket;
        }

        public void setTotal_ticket(String total_ticket) {
            this.total_ticket = total_ticket;
        }

        public List<RankingThreeBean> getRanking_three() {
            return ranking_three;
        }

        public void setRanking_three(List<RankingThreeBean> ranking_three) {
            this.ranking_three = ranking_three;
        }

        public static class RankingThreeBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }

    public static class UserBean {

        private String ranking;
        /**
         * Has a getter but no setter. Gson writes the field by reflection, so it is still filled
         * from JSON, but other code can only read it.
         */
        private String total_ticket;

        public String getRanking() {
            return ranking;
        }

        public String getTotal_ticket() {
            return total_ticket;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }
}
