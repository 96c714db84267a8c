/*
 * Server answer with a top-level list of ReportModel entries. list is null when the key is absent.
 */
package com.evtenix.peiwan.json;

import com.evtenix.peiwan.modle.ReportModel;
import java.util.List;

public class JsonRequstGetReportList extends JsonRequestBase {

    private List<ReportModel> list;

    public List<ReportModel> getList() {
        return list;
    }

    public void setList(List<ReportModel> list) {
        this.list = list;
    }
}
