/*
 * Parses the reply to a sent gift with Gson: a top-level coin string beside a data object of type
 * LiveGiftToBean, plus any fields JsonRequestBase declares.
 */
package com.evtenix.peiwan.json.live;

import com.evtenix.peiwan.json.JsonRequestBase;
import com.google.gson.Gson;

public class LiveSendGiftBackBean extends JsonRequestBase {

    private String coin;
    private LiveGiftToBean data;

    /**
     * A new Gson is built per call; a reply without a data object leaves getData returning null.
     */
    public static LiveSendGiftBackBean objectFromData(String str) {
        return new Gson().fromJson(str, LiveSendGiftBackBean.class);
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public LiveGiftToBean getData() {
        return data;
    }

    public void setData(LiveGiftToBean data) {
        this.data = data;
    }
}
