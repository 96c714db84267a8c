/*
 * Maps JsonData entities (id, key, val) to rows of the JSON_DATA table. Properties gives each
 * column an ordinal and name. The ordinal is the column's place in createTable, its cursor offset
 * in readEntity and, plus one, its parameter in bindValues. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity.
 */
package com.evtenix.peiwan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.evtenix.peiwan.modle.JsonData;

// Written in the form greenDAO 3.3 generates for the JsonData entity.
/**
 * DAO for table "JSON_DATA".
 */
public class JsonDataDao extends AbstractDao<JsonData, Long> {

    public static final String TABLENAME = "JSON_DATA";

    /**
     * Properties of entity JsonData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must stay in the column order of createTable, since bind parameters 1 to
         * 3 and cursor offsets 0 to 2 rely on them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Val = new Property(2, String.class, "val", false, "VAL");
    }


    public JsonDataDao(DaoConfig config) {
        super(config);
    }

    public JsonDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "JSON_DATA" (...);
        // with false, creating over an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JSON_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VAL\" TEXT);"); // 2: val
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JSON_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JsonData entity) {
        // Bindings are cleared first so a null field stays NULL, instead of keeping a value bound
        // for an earlier entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite assigns the AUTOINCREMENT key on
            // insert.
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String val = entity.getVal();
        if (val != null) {
            stmt.bindString(3, val);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JsonData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String val = entity.getVal();
        if (val != null) {
            stmt.bindString(3, val);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start later in a row; with offset 3, the id is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JsonData readEntity(Cursor cursor, int offset) {
        JsonData entity = new JsonData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JsonData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(JsonData entity, long rowId) {
        // The new row id becomes the entity's id; a new entity inserted with a null id might get
        // id 7 here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JsonData entity) {
        // A null entity yields a null key, while hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JsonData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO write changes to existing rows by key.
        return true;
    }

}
