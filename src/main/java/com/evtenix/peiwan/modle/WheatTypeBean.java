/*
 * Pairs a seat id with its state. Both are Strings, so callers compare them as text rather than as
 * numbers.
 */
package com.evtenix.peiwan.modle;

/**
 * 麦位：wheat_id 为麦位 id，type 为麦位状态
 */
public class WheatTypeBean {

    private String wheat_id;
    private String type;

    public String getWheat_id() {
        return wheat_id;
    }

    public void setWheat_id(String wheat_id) {
        this.wheat_id = wheat_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
