/*
 * Reports a tap on a user's icon in room messages, with the uid.
 */
package com.evtenix.peiwan.oto.inter;

public interface RoomMsgCallBack {

    void onUserIconClick(String uid);
}
