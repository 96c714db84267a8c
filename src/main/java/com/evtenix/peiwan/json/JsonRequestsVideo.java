/*
 * Adds no fields, only a getJsonObj shortcut typed to this class.
 */
package com.evtenix.peiwan.json;

public class JsonRequestsVideo extends JsonRequestBase {

    public static JsonRequestsVideo getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequestsVideo.class);
    }
}
