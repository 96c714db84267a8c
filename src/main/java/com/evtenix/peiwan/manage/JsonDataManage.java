package com.evtenix.peiwan.manage;

import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.dao.JsonDataDao;
import com.evtenix.peiwan.modle.JsonData;

import java.util.List;

/**
 * Key/value rows of JSON text kept in the app database (table JSON_DATA), one row per key.
 */
public class JsonDataManage {

    private static JsonDataManage instance;

    private JsonDataDao jsonDataDao;

    public static JsonDataManage getInstance() {
        if (instance == null) {
            instance = new JsonDataManage();
        }
        return instance;
    }

    /**
     * Must run after the application has opened its DAO session.
     */
    public static void init(CuckooApplication context) {
        getInstance().jsonDataDao = context.getDaoSession().getJsonDataDao();
    }

    /**
     * Returns the row stored under key, or null when there is none.
     */
    public JsonData getData(String key) {
        List<JsonData> list = jsonDataDao.queryBuilder().where(JsonDataDao.Properties.Key.eq(key)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public void saveData(JsonData data) {
        jsonDataDao.insert(data);
    }

    public void delete(String key) {
        jsonDataDao.queryBuilder().where(JsonDataDao.Properties.Key.eq(key)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        jsonDataDao.detachAll();
    }
}
