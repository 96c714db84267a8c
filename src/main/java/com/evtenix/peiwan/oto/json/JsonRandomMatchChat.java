/*
 * Parsed reply carrying one matched user in data, which stays null when the reply has no data
 * field.
 */
package com.evtenix.peiwan.oto.json;

import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.oto.model.OTOUserModel;

public class JsonRandomMatchChat extends JsonRequestBase {

    private OTOUserModel data;

    public OTOUserModel getData() {
        return data;
    }

    public void setData(OTOUserModel data) {
        this.data = data;
    }
}
