/*
 * Pairs an image with a text string for one VIP privilege entry, with plain accessors and no
 * logic.
 */
package com.evtenix.peiwan.modle;

/**
 * VIP 特权说明
 */
public class VipDetailsModel {

    private String img;
    private String center;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }
}
