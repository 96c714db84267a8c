/*
 * Server answer wrapping an RquestCallVideoData in data, with a getJsonObj shortcut that leaves
 * data null on a failed parse.
 */
package com.evtenix.peiwan.json;

public class JsonRequestsDoCall extends JsonRequestBase {

    private RquestCallVideoData data;

    public static JsonRequestsDoCall getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequestsDoCall.class);
    }

    public RquestCallVideoData getData() {
        return data;
    }

    public void setData(RquestCallVideoData data) {
        this.data = data;
    }
}
