/*
 * BaseEvent carrying a LiveGiftToBean. The public field can also be reached through a getter and
 * setter, and it is null until assigned.
 */
package com.evtenix.peiwan.event;

import com.evtenix.peiwan.json.live.LiveGiftToBean;

public class OtoSvgaEvent extends BaseEvent {


    public LiveGiftToBean giftToBean;

    public LiveGiftToBean getGiftToBean() {
        return giftToBean;
    }

    public void setGiftToBean(LiveGiftToBean giftToBean) {
        this.giftToBean = giftToBean;
    }
}
