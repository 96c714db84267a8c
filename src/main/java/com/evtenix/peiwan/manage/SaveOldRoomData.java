/*
 * Stores the room info needed when switching rooms as one JSON record under a fixed key, and keeps
 * its room id and bean in a lazily created shared instance. saveData replaces any stored record
 * and then updates both fields. getRoomInfo reads the record back from the store, and clearData
 * deletes it and blanks the id.
 */
package com.evtenix.peiwan.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.evtenix.peiwan.modle.JsonData;
import com.evtenix.peiwan.modle.RoomInfoBean;

/**
 * 保存切换房间需要的数据
 */
public class SaveOldRoomData {

   public static SaveOldRoomData instance;

    public static final String SAVE_ROOM_INFO = "SAVE_ROOM_INFO";

    public static SaveOldRoomData getInstance() {
        if (instance == null) {
            instance = new SaveOldRoomData();
        }
        return instance;
    }

    public String room_id;
    public RoomInfoBean roomInfoBean;


    /**
     * 配置房间信息
     */
    public void saveData(RoomInfoBean entity) {
        JsonData sqliteConfig = JsonDataManage.getInstance().getData(SAVE_ROOM_INFO);
        if (sqliteConfig != null) {
            LogUtils.d("房间信息不为空进行初始化状态"+sqliteConfig.getVal());
            // Deleting first keeps a single record under the key; the stored value is only logged,
            // never reused.
            JsonDataManage.getInstance().delete(SAVE_ROOM_INFO);
        } else {
            LogUtils.d("房间信息为空");
        }
        JsonData entity1 = new JsonData();
        entity1.setId(null);
        entity1.setKey(SAVE_ROOM_INFO);
        entity1.setVal(JSON.toJSONString(entity));
        JsonDataManage.getInstance().saveData(entity1);
        // The id comes from the bean's nested voice object, and it is set only after the record
        // has been written.
        room_id = entity.getVoice().getId();
        roomInfoBean = entity;
    }

    public void clearData(){
        // Empty string, not null, so callers reading room_id after a clear get "".
        room_id = "";
        JsonDataManage.getInstance().delete(SAVE_ROOM_INFO);
        LogUtils.i("清除房间信息");
    }

    public RoomInfoBean getRoomInfo(){
        JsonData data = JsonDataManage.getInstance().getData(SAVE_ROOM_INFO);
        if(data == null){
            return null;
        }
        // Refreshes the cached bean from the stored JSON; with no record, null is returned and the
        // cache keeps its old value.
        roomInfoBean = JSON.parseObject(data.getVal(), RoomInfoBean.class);
        return roomInfoBean;
    }
    public String getRoom_id() {
        return room_id;
    }
}
