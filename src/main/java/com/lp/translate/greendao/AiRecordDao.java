/*
 * Maps AiRecord objects to AI_RECORD rows for greenDAO: a Long key stored in _id and an optional
 * JSON text held as a plain string. AbstractDao calls bindValues on writes and readKey or
 * readEntity on reads, and after an insert updateKeyAfterInsert copies the key back into the
 * object. No JSON is parsed or checked here; any string is stored and returned unchanged, and null
 * becomes SQL NULL.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_RECORD".
*/
public class AiRecordDao extends AbstractDao<AiRecord, Long> {

    public static final String TABLENAME = "AI_RECORD";

    /**
     * Properties of entity AiRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * nowTime is the key and lives in _id, so its value is the SQLite row id rather than a
         * separate column.
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property RecordJson = new Property(1, String.class, "recordJson", false, "RECORD_JSON");
    }

    public AiRecordDao(DaoConfig config) {
        super(config);
    }

    public AiRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RECORD_JSON is plain TEXT with no NOT NULL, so a record without JSON is valid.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"RECORD_JSON\" TEXT);"); // 1: recordJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQLite error; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiRecord entity) {
        // Clearing bindings first keeps a null field as NULL instead of the value bound for the
        // previous entity.
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            stmt.bindString(2, recordJson);
        }
    }

    /**
     * This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement; both
     * must bind the same fields at the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AiRecord entity) {
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            stmt.bindString(2, recordJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AiRecord readEntity(Cursor cursor, int offset) {
        AiRecord entity = new AiRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // recordJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiRecord entity, int offset) {
        // Overwrites both fields of an existing instance, so a NULL RECORD_JSON replaces any
        // string the object held with null.
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AiRecord entity, long rowId) {
        // Puts the assigned row id into nowTime; an entity inserted with nowTime null and stored
        // as row 5 ends with nowTime 5.
        entity.setNowTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AiRecord entity) {
        if (entity != null) {
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiRecord entity) {
        // Requires a non-null entity; true only once nowTime has been set by the caller or by an
        // insert.
        return entity.getNowTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
