/*
 * Wraps an info object holding a title, content text, a player_uid and an order_id, all strings.
 * It does not extend JsonRequestBase, so it carries no code or msg, and info is null until a
 * parser or setter fills it.
 */
package com.evtenix.peiwan.json;

/**
 * Payload of an order chat message.
 */
public class OrderMsgBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String title;
        private String content;
        private String player_uid;
        /**
         * order_id and player_uid are strings, so compare them with equals, never with ==.
         */
        private String order_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPlayer_uid() {
            return player_uid;
        }

        public void setPlayer_uid(String player_uid) {
            this.player_uid = player_uid;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
