/*
 * Parsed reply for the 1v1 user list. data starts as an empty list, so it stays non-null unless
 * the reply sets it.
 */
package com.evtenix.peiwan.oto.json;

import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.oto.model.OTOUserModel;

import java.util.ArrayList;
import java.util.List;

public class JsonGet1v1UserList extends JsonRequestBase {

    private List<OTOUserModel> data = new ArrayList<>();

    public List<OTOUserModel> getData() {
        return data;
    }

    public void setData(List<OTOUserModel> data) {
        this.data = data;
    }
}
