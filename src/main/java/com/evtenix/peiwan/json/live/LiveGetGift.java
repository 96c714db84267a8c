/*
 * Parses the gift list reply with Gson into a data list of DataBean entries, each holding an id,
 * name, image, coin cost as text, svga and an int room_divide_info. Gson also fills any instance
 * fields declared in JsonRequestBase in the same call.
 */
package com.evtenix.peiwan.json.live;

import com.evtenix.peiwan.json.JsonRequestBase;
import com.google.gson.Gson;
import java.util.List;

public class LiveGetGift extends JsonRequestBase {

    private List<DataBean> data;

    /**
     * Builds a fresh Gson on each call; Gson returns null for null or empty input and throws
     * JsonSyntaxException for malformed JSON.
     */
    public static LiveGetGift objectFromData(String str) {
        return new Gson().fromJson(str, LiveGetGift.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One gift of the gift panel. The gift page views show it and pass its id, name, image, svga
     * and room share on in the gift selection event.
     */
    public static class DataBean {

        /**
         * id is an int here, so a missing key reads 0.
         */
        private int id;
        private String name;
        private String img;
        /**
         * coin is text; parse it before any arithmetic.
         */
        private String coin;
        private String svga;
        /**
         * An int, so a missing key leaves 0.
         */
        private int room_divide_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        public int getRoom_divide_info() {
            return room_divide_info;
        }

        public void setRoom_divide_info(int room_divide_info) {
            this.room_divide_info = room_divide_info;
        }
    }
}
