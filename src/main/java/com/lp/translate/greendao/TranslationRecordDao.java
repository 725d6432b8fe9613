/*
 * Maps TranslationRecord objects to an eight-column SQLite table through the greenDAO AbstractDao
 * contract, with nowTime as the key stored in "_id". Writes go through the bindValues overloads,
 * which fill statement parameters 1 to 8 in column order. Reads go through readKey and the two
 * readEntity methods, which take columns offset+0 to offset+7 in the same order. A column added or
 * moved must be changed in Properties, createTable, both bindValues overloads, both readEntity
 * methods and the TranslationRecord constructor together.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.TranslationRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANSLATION_RECORD".
*/
public class TranslationRecordDao extends AbstractDao<TranslationRecord, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means editing
     * all three places.
     */
    public static final String TABLENAME = "TRANSLATION_RECORD";

    /**
     * Properties of entity TranslationRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes nowTime the key, stored under the column name
         * "_id".
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property TotalTime = new Property(1, String.class, "totalTime", false, "TOTAL_TIME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The only primitive property, which matches the NOT NULL column in createTable and the
         * unconditional bind.
         */
        public final static Property TranslateType = new Property(3, int.class, "translateType", false, "TRANSLATE_TYPE");
        public final static Property RecordJson = new Property(4, String.class, "recordJson", false, "RECORD_JSON");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property FromName = new Property(6, String.class, "fromName", false, "FROM_NAME");
        public final static Property ToName = new Property(7, String.class, "toName", false, "TO_NAME");
    }


    public TranslationRecordDao(DaoConfig config) {
        super(config);
    }
    
    public TranslationRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the SQLite rowid, so a NULL key parameter on insert
        // makes SQLite pick the id. Every column except TRANSLATE_TYPE accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSLATION_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"TOTAL_TIME\" TEXT," + // 1: totalTime
                "\"NAME\" TEXT," + // 2: name
                "\"TRANSLATE_TYPE\" INTEGER NOT NULL ," + // 3: translateType
                "\"RECORD_JSON\" TEXT," + // 4: recordJson
                "\"FILE_PATH\" TEXT," + // 5: filePath
                "\"FROM_NAME\" TEXT," + // 6: fromName
                "\"TO_NAME\" TEXT);"); // 7: toName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSLATION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TranslationRecord entity) {
        // Resetting all eight parameters to NULL first means each null field skipped below is
        // stored as NULL, never as a value left from an earlier entity.
        stmt.clearBindings();
 
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
 
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(2, totalTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Always bound, even when zero. For example, an entity with name null and translateType 2
        // leaves parameter 3 NULL and binds 2 to parameter 4.
        stmt.bindLong(4, entity.getTranslateType());
 
        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            stmt.bindString(5, recordJson);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(7, fromName);
        }
 
        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(8, toName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TranslationRecord entity) {
        // Mirrors the DatabaseStatement overload for a raw Android statement; both must use the
        // same indexes.
        stmt.clearBindings();
 
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
 
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(2, totalTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getTranslateType());
 
        String recordJson = entity.getRecordJson();
        if (recordJson != null) {
            stmt.bindString(5, recordJson);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(7, fromName);
        }
 
        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(8, toName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the entity's slice, at position offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TranslationRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. With offset 3, for example, TRANSLATE_TYPE is read from
        // cursor column 6 and TO_NAME from column 10. NULL text columns become null fields.
        // translateType is read without a null check, so it relies on the NOT NULL column.
        TranslationRecord entity = new TranslationRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // totalTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // translateType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recordJson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // toName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TranslationRecord entity, int offset) {
        // Refreshes an existing instance in place, with the same column order and null handling as
        // the constructing overload.
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotalTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranslateType(cursor.getInt(offset + 3));
        entity.setRecordJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TranslationRecord entity, long rowId) {
        // Copies the rowid SQLite assigned into nowTime, so an entity inserted with a null key
        // holds its new id afterwards. When the key was set before insert, rowId is that same
        // value.
        entity.setNowTime(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TranslationRecord entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TranslationRecord entity) {
        // Expects a non-null entity, and reports whether nowTime already holds a key.
        return entity.getNowTime() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
