package com.evtenix.peiwan.modle;

import com.evtenix.peiwan.modle.custommsg.CustomMsg;

/**
 * 用户在线状态信息的改变(状态 : 静音 开麦 下麦)
 */

public class CustomWheatStatusMsg extends CustomMsg{

    /**
     * Both fields are strings; the statuses listed above are not checked here.
     */
    private String wheat_type;
    private String wheat_id;

    public String getWheat_type() {
        return wheat_type;
    }

    public void setWheat_type(String wheat_type) {
        this.wheat_type = wheat_type;
    }

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }
}
