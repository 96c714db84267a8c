/*
 * Keeps a draft of the user's edited profile as JSON in the JsonDataManage store under one fixed
 * key. A lazily created shared instance holds the last parsed UserData and an isSaveed flag. init
 * loads any stored record at startup. After that, saveData either writes a first record or, once
 * isSaveed is set, goes through setUserConfig, which deletes the old record before writing the new
 * one. getUserInfo re-reads the store on every call, and clearData deletes the record and resets
 * the flag.
 */
package com.evtenix.peiwan.manage;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.json.jsonmodle.UserData;
import com.evtenix.peiwan.modle.JsonData;

public class SaveEditUserInfoData {

    public static SaveEditUserInfoData instance;

    /**
     * Key of the single stored record; every read, write and delete in this class uses it.
     */
    public static final String USER_SAVE_EDIT_USER_INFO = "USER_SAVE_EDIT_USER_INFO";
    public UserData editUserData;

    /**
     * True once a record has been loaded at init or written here; it decides whether a save must
     * delete an older record first.
     */
    public boolean isSaveed = false;

    public static SaveEditUserInfoData getInstance() {
        if (instance == null) {
            instance = new SaveEditUserInfoData();
        }
        return instance;
    }

    public static void init(CuckooApplication context) {
        LogUtils.d("修改用户资料信息初始化");
        getInstance().initData(context);
    }
    private void initData(CuckooApplication context) {
        JsonData data = JsonDataManage.getInstance().getData(USER_SAVE_EDIT_USER_INFO);
        if (data != null) {
            LogUtils.d("修改用户资料信息不为空进行初始化状态"+data.getVal());
            // fastjson turns the stored string back into UserData; refreshNow caches it and marks
            // the record as present.
            refreshNow(JSON.parseObject(data.getVal(), UserData.class));
        } else {
            LogUtils.d("修改用户资料信息为空");
            isSaveed = false;
        }
    }
    public static void refreshUserConfig(UserData config) {
        getInstance().setUserConfig(config);
    }



    //启用当前配置
    private void refreshNow(UserData config) {
        editUserData = config;
        isSaveed = true;
    }

    public void saveData(UserData config) {
        // A record already exists, so the path through setUserConfig deletes it first and the key
        // keeps a single entry.
        if (isSaveed) {
            refreshUserConfig(config);
        } else {
            JsonData entity = new JsonData();
            entity.setId(null);
            entity.setKey(USER_SAVE_EDIT_USER_INFO);
            entity.setVal(JSON.toJSONString(config));
            JsonDataManage.getInstance().saveData(entity);
            refreshNow(config);
        }
    }

    /**
     * 设置userconfig用户配置
     */
    private void setUserConfig(UserData userInfoBean) {
        // isSaveed is true whenever this is reached from saveData, so the old record is removed
        // before the new one is written.
        if (isSaveed) {
            // 删除老数据
            JsonDataManage.getInstance().delete(USER_SAVE_EDIT_USER_INFO);
        }
        JsonData entity = new JsonData();
        entity.setId(null);
        entity.setKey(USER_SAVE_EDIT_USER_INFO);
        entity.setVal(JSON.toJSONString(userInfoBean));
        JsonDataManage.getInstance().saveData(entity);
        refreshNow(userInfoBean);
    }


    public void clearData(){
        // Resetting the flag makes the next saveData write straight away without a delete.
        isSaveed = false;
        JsonDataManage.getInstance().delete(USER_SAVE_EDIT_USER_INFO);
        LogUtils.i("清除修改用户资料用户信息");
    }

    public UserData getUserInfo(){
        JsonData data = JsonDataManage.getInstance().getData(USER_SAVE_EDIT_USER_INFO);
        // Parsed again from the store rather than taken from the cached field; when no record
        // exists the cached copy is set to null too.
        editUserData = data == null ? null : JSON.parseObject(data.getVal(), UserData.class);
        return editUserData;
    }

    public boolean isSaveed() {
        return isSaveed;
    }
}
