package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 上麦
 */

public class CustomUpMic extends CustomMsg {

    /**
     * Same fields as CustomManagerOtherMic, and no type is set in this class.
     */
    private String wheat_id;
    private String gift_earnings;

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }

    public String getGift_earnings() {
        return gift_earnings;
    }

    public void setGift_earnings(String gift_earnings) {
        this.gift_earnings = gift_earnings;
    }
}
