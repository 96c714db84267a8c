/*
 * Holds, in one process-wide object, the voice room the user is in, set piece by piece through its
 * setters. isCreater compares the stored creator with the signed-in user.
 */
package com.evtenix.peiwan.base;

import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.LiveRoomInfoBean;

/**
 * The voice room the user is in: its id, IM group, creator and the last room info loaded.
 */
public class LiveInformation {

    private static LiveInformation instance;

    private String roomId;
    private String groupId;
    private String createrId;
    private LiveRoomInfoBean roomInfo;

    public static LiveInformation getInstance() {
        if (instance == null) {
            instance = new LiveInformation();
        }
        return instance;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }

    public LiveRoomInfoBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(LiveRoomInfoBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Whether the signed-in user created this room.
     */
    public boolean isCreater() {
        // Calls equals on the saved user id, so a null createrId gives false; with id "7" and
        // createrId "7" the result is true.
        return SaveData.getInstance().getId().equals(createrId);
    }
}
