/*
 * Adds no fields, only a getJsonObj shortcut typed to this class.
 */
package com.evtenix.peiwan.json;

public class JsonRequestReplyCallVideo extends JsonRequestBase {

    public static JsonRequestReplyCallVideo getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequestReplyCallVideo.class);
    }
}
