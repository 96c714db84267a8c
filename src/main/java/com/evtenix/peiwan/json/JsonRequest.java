package com.evtenix.peiwan.json;

/**
 * An answer whose data is kept unparsed (a fastjson JSONObject), for callers that read it again.
 */
public class JsonRequest extends JsonRequestBase {

    private Object data;

    public static JsonRequest getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequest.class);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
