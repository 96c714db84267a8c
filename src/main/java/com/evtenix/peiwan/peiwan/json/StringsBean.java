package com.evtenix.peiwan.peiwan.json;

/**
 * A choice of a local option list: the id sent to the server, its title and whether it is chosen.
 */
public class StringsBean {

    private String id;
    private String title;
    private boolean select;

    public StringsBean(String id, String title, boolean select) {
        this.id = id;
        this.title = title;
        this.select = select;
    }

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
