/*
 * Server answer whose data is a TargetUserData object, null if the key is missing or parsing
 * fails.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.json.jsonmodle.TargetUserData;

public class JsonRequestTarget extends JsonRequestBase {

    private TargetUserData data;

    public TargetUserData getData() {
        return data;
    }

    public void setData(TargetUserData data) {
        this.data = data;
    }
}
