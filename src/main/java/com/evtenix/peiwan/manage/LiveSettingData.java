package com.evtenix.peiwan.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.modle.JsonData;
import com.evtenix.peiwan.modle.LiveSettingModel;

/**
 * The voice-room settings of this device (effects, music play list, recordings). Stored in
 * JsonDataManage under one key; an empty setting is used until one is saved.
 */
public class LiveSettingData {

    public static final String LIVE_SETTING_DATA = "LIVE_SETTING_DATA";

    private static LiveSettingData instance;

    private LiveSettingModel liveSettingData = new LiveSettingModel();

    public static LiveSettingData getInstance() {
        if (instance == null) {
            instance = new LiveSettingData();
        }
        return instance;
    }

    /**
     * Restores the stored settings at start-up. Runs after JsonDataManage.init.
     */
    public static void init(CuckooApplication context) {
        JsonData data = JsonDataManage.getInstance().getData(LIVE_SETTING_DATA);
        if (data != null) {
            LogUtils.d("直播设置不为空进行初始化状态");
            getInstance().liveSettingData = JSON.parseObject(data.getVal(), LiveSettingModel.class);
        }
    }

    /**
     * Stores config as the current settings, replacing the earlier row.
     */
    public static void refreshUserConfig(LiveSettingModel config) {
        JsonDataManage.getInstance().delete(LIVE_SETTING_DATA);
        JsonData entity = new JsonData();
        entity.setId(null);
        entity.setKey(LIVE_SETTING_DATA);
        entity.setVal(JSON.toJSONString(config));
        JsonDataManage.getInstance().saveData(entity);
        getInstance().liveSettingData = config;
    }

    public LiveSettingModel getLiveSettingData() {
        return liveSettingData;
    }
}
