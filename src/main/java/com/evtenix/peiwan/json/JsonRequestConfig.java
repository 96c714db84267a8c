/*
 * Server answer wrapping a ConfigModel in data.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.modle.ConfigModel;

public class JsonRequestConfig extends JsonRequestBase {

    private ConfigModel data;

    /**
     * Shortcut for getJsonObj with this class, so bad text yields an instance with code 0, the
     * error text as msg and data null.
     */
    public static JsonRequestConfig getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequestConfig.class);
    }

    public ConfigModel getData() {
        return data;
    }

    public void setData(ConfigModel data) {
        this.data = data;
    }
}
