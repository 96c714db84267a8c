/*
 * Server answer with a top-level list of GiftModel entries. list is null, not empty, when the key
 * is absent.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.modle.GiftModel;
import java.util.List;

public class JsonRequestGetGiftList extends JsonRequestBase {

    private List<GiftModel> list;

    public List<GiftModel> getList() {
        return list;
    }

    public void setList(List<GiftModel> list) {
        this.list = list;
    }
}
