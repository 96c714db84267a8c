/*
 * Holds this session's JsonDataDao, built on its own copy of the master's config, so its identity
 * scope of cached entities belongs to this session alone.
 */
package com.evtenix.peiwan.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evtenix.peiwan.modle.JsonData;

// Written in the form greenDAO 3.3 generates for the JsonData entity.

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig jsonDataDaoConfig;

    private final JsonDataDao jsonDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set next is not shared with other sessions from the same
        // master; the get expects JsonDataDao to have been registered by DaoMaster.
        jsonDataDaoConfig = daoConfigMap.get(JsonDataDao.class).clone();
        jsonDataDaoConfig.initIdentityScope(type);

        jsonDataDao = new JsonDataDao(jsonDataDaoConfig, this);

        registerDao(JsonData.class, jsonDataDao);
    }

    public void clear() {
        // Empties the entity cache; later loads read the rows again from the database.
        jsonDataDaoConfig.clearIdentityScope();
    }

    public JsonDataDao getJsonDataDao() {
        return jsonDataDao;
    }

}
