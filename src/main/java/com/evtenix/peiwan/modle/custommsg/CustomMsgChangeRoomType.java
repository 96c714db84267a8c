/*
 * Custom message of type 48 carrying a new room type. TIMMsgModel maps 48 back to this class.
 */
package com.evtenix.peiwan.modle.custommsg;

/**
 * 直播间切换房间类型：room_type 1 单人 2 多人
 */
public class CustomMsgChangeRoomType extends CustomMsg {

    private int room_type;

    public CustomMsgChangeRoomType() {
        setType(48);
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }
}
