/*
 * One system message: title, centent body, addtime and url, all strings kept as given, with no
 * parsing or defaults.
 */
package com.evtenix.peiwan.modle;

/**
 * 系统消息
 */
public class SystemMessageModel {

    private String title;
    /**
     * The accessors keep this spelling, getCentent and setCentent, so callers must use those exact
     * names.
     */
    private String centent;
    private String addtime;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCentent() {
        return centent;
    }

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
