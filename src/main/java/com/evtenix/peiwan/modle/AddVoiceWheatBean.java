package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.json.JsonRequestBase;

public class AddVoiceWheatBean extends JsonRequestBase {

    /**
     * gift_earnings is kept as a String and never parsed to a number.
     */
    private String gift_earnings;

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }
}
