/*
 * One report reason: id, title and a select flag. The flag starts false and changes only through
 * setSelect, so several entries can be marked independently.
 */
package com.evtenix.peiwan.modle;

/**
 * 举报类型
 */
public class ReportModel {

    private String id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
