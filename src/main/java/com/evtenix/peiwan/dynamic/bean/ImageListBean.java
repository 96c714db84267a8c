/*
 * Holds one image of a feed post as a single img string.
 */
package com.evtenix.peiwan.dynamic.bean;

/**
 * 动态图片
 */
public class ImageListBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
