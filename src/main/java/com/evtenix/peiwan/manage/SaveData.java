package com.evtenix.peiwan.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.modle.JsonData;
import com.evtenix.peiwan.modle.UserModel;

/**
 * The signed-in user. The user is stored in JsonDataManage under one key, so the login survives a
 * restart; id, token and isLogin mirror the stored user.
 */
public class SaveData {

    public static final String USER_SAVE_USER_INFO = "USER_SAVE_USER_INFO";

    private static SaveData instance;

    public String id = "";
    public String token = "";
    public boolean isLogin = false;

    private UserModel userInfo;
    private String lat = "";
    private String lng = "";

    public static SaveData getInstance() {
        if (instance == null) {
            instance = new SaveData();
        }
        return instance;
    }

    /**
     * Restores the stored user at start-up. Runs after JsonDataManage.init.
     */
    public static void init(CuckooApplication context) {
        JsonData data = JsonDataManage.getInstance().getData(USER_SAVE_USER_INFO);
        if (data != null) {
            LogUtils.d("用户信息不为空进行初始化状态");
            getInstance().refreshNow(JSON.parseObject(data.getVal(), UserModel.class));
        } else {
            LogUtils.d("用户信息为空");
            getInstance().isLogin = false;
        }
    }

    /**
     * Replaces the stored user with config.
     */
    public static void refreshUserConfig(UserModel config) {
        getInstance().saveData(config);
    }

    /**
     * Stores user as the signed-in user, replacing any earlier one.
     */
    public void saveData(UserModel user) {
        JsonDataManage.getInstance().delete(USER_SAVE_USER_INFO);
        JsonData entity = new JsonData();
        entity.setId(null);
        entity.setKey(USER_SAVE_USER_INFO);
        entity.setVal(JSON.toJSONString(user));
        JsonDataManage.getInstance().saveData(entity);
        refreshNow(user);
    }

    private void refreshNow(UserModel user) {
        userInfo = user;
        id = user.getId();
        token = user.getToken();
        isLogin = true;
    }

    /**
     * Signs the user out: the stored user is removed.
     */
    public void clearData() {
        JsonDataManage.getInstance().delete(USER_SAVE_USER_INFO);
        userInfo = null;
        id = "";
        token = "";
        isLogin = false;
        LogUtils.i("清除用户信息");
    }

    /**
     * The signed-in user; an empty user while nobody is signed in.
     */
    public UserModel getUserInfo() {
        return userInfo != null ? userInfo : new UserModel();
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public boolean isIsLogin() {
        return isLogin;
    }

    public void updateLevel(String level) {
        // Nothing is stored while nobody is signed in.
        if (userInfo == null) {
            return;
        }
        UserModel user = userInfo;
        user.setLevel(level);
        saveData(user);
    }

    public void updateStarLevel(String incomeLevel) {
        // Nothing is stored while nobody is signed in.
        if (userInfo == null) {
            return;
        }
        UserModel user = userInfo;
        user.setIncome_level(incomeLevel);
        saveData(user);
    }

    public void updateVip(int isVip) {
        // Nothing is stored while nobody is signed in.
        if (userInfo == null) {
            return;
        }
        UserModel user = userInfo;
        user.setIs_vip(isVip);
        saveData(user);
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
