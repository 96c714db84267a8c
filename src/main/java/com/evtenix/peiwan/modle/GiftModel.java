/*
 * Describes one gift with an int id, a name, image and svga addresses, a num string and an int
 * room_divide_info, all set and read through plain accessors.
 */
package com.evtenix.peiwan.modle;

/**
 * 礼物(背包中的礼物 num 为数量)
 */
public class GiftModel {

    /**
     * Reads 0 when the key is absent, so a missing id and id 0 look the same.
     */
    private int id;
    private String name;
    private String img;
    private String svga;
    /**
     * Text that stays null unless set; parse it before counting.
     */
    private String num;
    /**
     * Also reads 0 when its key is absent.
     */
    private int room_divide_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getRoom_divide_info() {
        return room_divide_info;
    }

    public void setRoom_divide_info(int room_divide_info) {
        this.room_divide_info = room_divide_info;
    }
}
