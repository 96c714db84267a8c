/*
 * Holds one image URL string; url is null until it is set.
 */
package com.evtenix.peiwan.json;

public class HomePageImgBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
