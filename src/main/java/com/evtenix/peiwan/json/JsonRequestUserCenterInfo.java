/*
 * Server answer wrapping UserCenterData. Its getJsonObj shortcut does not throw on bad text; it
 * returns an instance with code 0 and data null.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.json.jsonmodle.UserCenterData;

public class JsonRequestUserCenterInfo extends JsonRequestBase {

    private UserCenterData data;

    public static JsonRequestUserCenterInfo getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequestUserCenterInfo.class);
    }

    public UserCenterData getData() {
        return data;
    }

    public void setData(UserCenterData data) {
        this.data = data;
    }
}
