/*
 * Server answer whose data holds is_audio and is_video flags and a friendship level for each of
 * the two. All four values are strings, so flags must be compared as text and levels parsed before
 * any numeric comparison.
 */
package com.evtenix.peiwan.json;

public class JsonRequestsBeastFriend extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Because these are strings, a missing key gives null rather than 0, so guard for null
         * before calling equals on them.
         */
        private String is_audio;
        private String is_video;
        private String friendship_level_audio;
        private String friendship_level_video;

        public String getIs_audio() {
            return is_audio;
        }

        public void setIs_audio(String is_audio) {
            this.is_audio = is_audio;
        }

        public String getIs_video() {
            return is_video;
        }

        public void setIs_video(String is_video) {
            this.is_video = is_video;
        }

        public String getFriendship_level_audio() {
            return friendship_level_audio;
        }

        public void setFriendship_level_audio(String friendship_level_audio) {
            this.friendship_level_audio = friendship_level_audio;
        }

        public String getFriendship_level_video() {
            return friendship_level_video;
        }

        public void setFriendship_level_video(String friendship_level_video) {
            this.friendship_level_video = friendship_level_video;
        }
    }
}
