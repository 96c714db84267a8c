/*
 * A plain event holder. Its fields are set one by one through setters, since there is no
 * constructor taking them, and they are read back unchanged.
 */
package com.evtenix.peiwan.ui;

/**
 * Posted when a gift of the store list is picked, with what sending it needs.
 */
public class CuckooSelectGiftEvent {

    /**
     * The gift id is an int, while the name and the image and animation addresses are Strings.
     */
    private int giftId;
    private String giftname;
    private String giftImg;
    private String gifSvgaUrl;
    /**
     * Carried through as given; this class gives it no meaning.
     */
    private int room_divide_info;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGifSvgaUrl() {
        return gifSvgaUrl;
    }

    public void setGifSvgaUrl(String gifSvgaUrl) {
        this.gifSvgaUrl = gifSvgaUrl;
    }

    public int getRoom_divide_info() {
        return room_divide_info;
    }

    public void setRoom_divide_info(int room_divide_info) {
        this.room_divide_info = room_divide_info;
    }
}
