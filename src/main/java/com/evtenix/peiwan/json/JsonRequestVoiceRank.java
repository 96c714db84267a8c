/*
 * Server answer with a top-level list of VocieRankModel entries.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.modle.VocieRankModel;
import java.util.List;

public class JsonRequestVoiceRank extends JsonRequestBase {

    private List<VocieRankModel> list;

    /**
     * Parses with this class; on failure the list stays null, so check it before showing the
     * entries.
     */
    public static JsonRequestVoiceRank getJsonObj(String strData) {
        return getJsonObj(strData, JsonRequestVoiceRank.class);
    }

    public List<VocieRankModel> getList() {
        return list;
    }

    public void setList(List<VocieRankModel> list) {
        this.list = list;
    }
}
