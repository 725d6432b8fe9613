/*
 * Maps AiMapRecord objects to rows of the AI_MAP_RECORD table through greenDAO's AbstractDao,
 * which calls bindValues when writing and readKey or readEntity when loading. Each record has a
 * Long key kept in the _id column and an optional map link string. createTable must run before any
 * insert or query. The Properties ordinals, the column order in CREATE TABLE, the statement
 * positions (ordinal plus one) and the cursor offsets all follow one order and must change
 * together.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiMapRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_MAP_RECORD".
*/
public class AiMapRecordDao extends AbstractDao<AiMapRecord, Long> {

    public static final String TABLENAME = "AI_MAP_RECORD";

    /**
     * Properties of entity AiMapRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key: the field nowTime is stored in _id, which SQLite treats as
         * an alias of the row id.
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property MapLink = new Property(1, String.class, "mapLink", false, "MAP_LINK");
    }

    public AiMapRecordDao(DaoConfig config) {
        super(config);
    }

    public AiMapRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, a row inserted with a NULL _id gets the
        // next free row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_MAP_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"MAP_LINK\" TEXT);"); // 1: mapLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_MAP_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiMapRecord entity) {
        // Clearing first leaves a parameter NULL whenever its field is null, so no value from an
        // earlier bind carries over; a null nowTime thus lets SQLite pick the key.
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String mapLink = entity.getMapLink();
        if (mapLink != null) {
            stmt.bindString(2, mapLink);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AiMapRecord entity) {
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String mapLink = entity.getMapLink();
        if (mapLink != null) {
            stmt.bindString(2, mapLink);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AiMapRecord readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; with offset 3, nowTime
        // comes from column 3 and mapLink from column 4.
        AiMapRecord entity = new AiMapRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mapLink
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiMapRecord entity, int offset) {
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMapLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AiMapRecord entity, long rowId) {
        // Copies the row id SQLite assigned into nowTime: an insert with nowTime null that lands
        // as row 42 leaves nowTime at 42. A nowTime set by the caller is used as the row id
        // itself, so a duplicate value makes a plain insert fail.
        entity.setNowTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AiMapRecord entity) {
        if (entity != null) {
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiMapRecord entity) {
        // The entity must be non-null here, unlike getKey, which returns null for a null entity.
        return entity.getNowTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
