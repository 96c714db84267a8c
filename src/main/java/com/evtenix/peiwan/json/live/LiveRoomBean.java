/*
 * Describes one live room entry: host image and nickname, title, two int flags and a member count
 * kept as text. The outer class holds no fields and only encloses the static DataBean.
 */
package com.evtenix.peiwan.json.live;

public class LiveRoomBean {

    public static class DataBean {

        private String head_image;
        private String user_nickname;
        private String title;
        /**
         * live_in and is_false_video are ints that read 0 when absent, so a missing key looks like
         * an explicit 0.
         */
        private int live_in;
        private int is_false_video;
        /**
         * member_count is text, so sorting rooms by it needs parsing: as strings "9" sorts after
         * "10".
         */
        private String member_count;

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLive_in() {
            return live_in;
        }

        public void setLive_in(int live_in) {
            this.live_in = live_in;
        }

        public int getIs_false_video() {
            return is_false_video;
        }

        public void setIs_false_video(int is_false_video) {
            this.is_false_video = is_false_video;
        }

        public String getMember_count() {
            return member_count;
        }

        public void setMember_count(String member_count) {
            this.member_count = member_count;
        }
    }
}
