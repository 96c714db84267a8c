/*
 * Adds no fields, only a getJsonObj shortcut typed to this class.
 */
package com.evtenix.peiwan.json;

public class JsonRequestHangUpVideoCall extends JsonRequestBase {

    public static JsonRequestHangUpVideoCall getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequestHangUpVideoCall.class);
    }
}
