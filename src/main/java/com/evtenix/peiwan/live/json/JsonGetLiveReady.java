/*
 * Maps a server reply for setting up a voice room: JsonRequestBase supplies the reply's status and
 * message, and data carries the room's title, ratio, cover image and tag lists. Fields the reply
 * does not set stay at Java defaults, null for objects and lists and 0 for status, so callers
 * check them before use.
 */
package com.evtenix.peiwan.live.json;

import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.live.bean.VoiceLabelBean;
import java.util.List;

public class JsonGetLiveReady extends JsonRequestBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String voice_title;
        /**
         * Kept as a string, like the values LiveVoiceRatioSelectDialog takes and returns, so it
         * can be passed there unchanged.
         */
        private String voice_ratio;
        private VoiceImgBean voice_img;
        /**
         * These lists hold VoiceLabelBean items, the type LiveTagSelectDialog takes for both of
         * its lists; that dialog edits its used list in place, so passing one of these lists
         * changes this bean too.
         */
        private List<VoiceLabelBean> voice_label_log;
        private List<VoiceLabelBean> voice_label_log_more;
        private List<VoiceLabelBean> voice_label;
        private List<VoiceLabelBean> voice_label_more;

        public String getVoice_title() {
            return voice_title;
        }

        public void setVoice_title(String voice_title) {
            this.voice_title = voice_title;
        }

        public String getVoice_ratio() {
            return voice_ratio;
        }

        public void setVoice_ratio(String voice_ratio) {
            this.voice_ratio = voice_ratio;
        }

        public VoiceImgBean getVoice_img() {
            return voice_img;
        }

        public void setVoice_img(VoiceImgBean voice_img) {
            this.voice_img = voice_img;
        }

        public List<VoiceLabelBean> getVoice_label_log() {
            return voice_label_log;
        }

        public void setVoice_label_log(List<VoiceLabelBean> voice_label_log) {
            this.voice_label_log = voice_label_log;
        }

        public List<VoiceLabelBean> getVoice_label_log_more() {
            return voice_label_log_more;
        }

        public void setVoice_label_log_more(List<VoiceLabelBean> voice_label_log_more) {
            this.voice_label_log_more = voice_label_log_more;
        }

        public List<VoiceLabelBean> getVoice_label() {
            return voice_label;
        }

        public void setVoice_label(List<VoiceLabelBean> voice_label) {
            this.voice_label = voice_label;
        }

        public List<VoiceLabelBean> getVoice_label_more() {
            return voice_label_more;
        }

        public void setVoice_label_more(List<VoiceLabelBean> voice_label_more) {
            this.voice_label_more = voice_label_more;
        }

        public static class VoiceImgBean {

            private String img;
            /**
             * Kept as an int, so an absent value reads as 0.
             */
            private int status;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
