/*
 * Maps AiResultRecord objects to AI_RESULT_RECORD rows for greenDAO: a Long key in _id and three
 * independent optional text fields, aiSummary, aiMap and aiToDo. AbstractDao writes through
 * bindValues and reads through readKey and readEntity, with one shared column order across
 * Properties, CREATE TABLE, statement positions and cursor offsets. Null text fields are stored as
 * SQL NULL and come back as null, not as empty strings. After an insert the SQLite row id is
 * written into nowTime.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiResultRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_RESULT_RECORD".
*/
public class AiResultRecordDao extends AbstractDao<AiResultRecord, Long> {

    public static final String TABLENAME = "AI_RESULT_RECORD";

    /**
     * Properties of entity AiResultRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset from the entity's first column and the statement
         * position minus one: AiToDo at ordinal 3 is bound as parameter 4.
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property AiSummary = new Property(1, String.class, "aiSummary", false, "AI_SUMMARY");
        public final static Property AiMap = new Property(2, String.class, "aiMap", false, "AI_MAP");
        public final static Property AiToDo = new Property(3, String.class, "aiToDo", false, "AI_TO_DO");
    }

    public AiResultRecordDao(DaoConfig config) {
        super(config);
    }

    public AiResultRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three text columns allow NULL, so a record carrying only a summary is a valid row.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_RESULT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"AI_SUMMARY\" TEXT," + // 1: aiSummary
                "\"AI_MAP\" TEXT," + // 2: aiMap
                "\"AI_TO_DO\" TEXT);"); // 3: aiToDo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_RESULT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiResultRecord entity) {
        // Clearing bindings first ensures any null field below stays NULL instead of keeping a
        // value from an earlier entity.
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        // Each text field is bound only when non-null; skipping it leaves that parameter NULL
        // after clearBindings.
        String aiSummary = entity.getAiSummary();
        if (aiSummary != null) {
            stmt.bindString(2, aiSummary);
        }
        String aiMap = entity.getAiMap();
        if (aiMap != null) {
            stmt.bindString(3, aiMap);
        }
        String aiToDo = entity.getAiToDo();
        if (aiToDo != null) {
            stmt.bindString(4, aiToDo);
        }
    }

    /**
     * The SQLiteStatement overload must stay identical in order and null handling to the
     * DatabaseStatement one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AiResultRecord entity) {
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String aiSummary = entity.getAiSummary();
        if (aiSummary != null) {
            stmt.bindString(2, aiSummary);
        }
        String aiMap = entity.getAiMap();
        if (aiMap != null) {
            stmt.bindString(3, aiMap);
        }
        String aiToDo = entity.getAiToDo();
        if (aiToDo != null) {
            stmt.bindString(4, aiToDo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AiResultRecord readEntity(Cursor cursor, int offset) {
        // With offset 0 the four fields come from columns 0 to 3 in Properties order; each NULL
        // column becomes a null field.
        AiResultRecord entity = new AiResultRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aiSummary
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aiMap
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // aiToDo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiResultRecord entity, int offset) {
        // Refreshes every field of an existing instance, so columns that are NULL in the database
        // clear the matching fields.
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAiSummary(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAiMap(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAiToDo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(AiResultRecord entity, long rowId) {
        // The row id from the insert becomes the key; a record inserted with nowTime null and
        // stored as row 12 ends with nowTime 12.
        entity.setNowTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AiResultRecord entity) {
        if (entity != null) {
            // Returns whatever nowTime holds, which is null for a record not yet inserted.
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiResultRecord entity) {
        // Requires a non-null entity; true only when nowTime is set.
        return entity.getNowTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
