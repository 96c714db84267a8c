/*
 * Server answer whose data is a single DynamicListModel. data stays null if the key is absent or
 * parsing fails.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.dynamic.bean.DynamicListModel;

public class DynamicLikeResultBean extends JsonRequestBase {

    private DynamicListModel data;

    public DynamicListModel getData() {
        return data;
    }

    public void setData(DynamicListModel data) {
        this.data = data;
    }
}
