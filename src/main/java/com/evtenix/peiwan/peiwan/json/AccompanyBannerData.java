/*
 * Parsed reply that adds a list of banner entries, each with image, title and url strings, to what
 * JsonRequestBase carries.
 */
package com.evtenix.peiwan.peiwan.json;

import com.evtenix.peiwan.json.JsonRequestBase;
import java.util.List;

public class AccompanyBannerData extends JsonRequestBase {

    /**
     * Null when the reply has no data array, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String image;
        private String title;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
