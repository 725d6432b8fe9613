/*
 * Maps DialogueRecord objects to rows of the DIALOGUE_RECORD table for greenDAO. nowTime serves as
 * the primary key in column _id; the other four fields fill three text columns and a NOT NULL 0/1
 * flag. Writes go through the two bindValues overloads, which fill a prepared statement by 1-based
 * parameter index. Reads go through readKey and the two readEntity methods, which read cursor
 * columns at offset plus the 0-based property ordinal. The Properties ordinals, createTable and
 * all of these methods must keep the same column order.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.DialogueRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DIALOGUE_RECORD".
*/
public class DialogueRecordDao extends AbstractDao<DialogueRecord, Long> {

    public static final String TABLENAME = "DIALOGUE_RECORD";

    /**
     * Properties of entity DialogueRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag true make nowTime the entity key, stored in _id.
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property OriginalText = new Property(1, String.class, "originalText", false, "ORIGINAL_TEXT");
        public final static Property TranslateText = new Property(2, String.class, "translateText", false, "TRANSLATE_TEXT");
        public final static Property IsLeft = new Property(3, boolean.class, "isLeft", false, "IS_LEFT");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
    }


    public DialogueRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DialogueRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix lets the statement run on a file that already has the table
        // without throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with a null key gets
        // the next free rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DIALOGUE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"ORIGINAL_TEXT\" TEXT," + // 1: originalText
                "\"TRANSLATE_TEXT\" TEXT," + // 2: translateText
                "\"IS_LEFT\" INTEGER NOT NULL ," + // 3: isLeft
                "\"FILE_PATH\" TEXT);"); // 4: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIALOGUE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DialogueRecord entity) {
        // Statements are reused across rows. Clearing first makes each skipped null field bind as
        // SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            // An explicit nowTime becomes the row id itself, so inserting two records with the
            // same value clashes on the primary key.
            stmt.bindLong(1, nowTime);
        }
 
        String originalText = entity.getOriginalText();
        if (originalText != null) {
            stmt.bindString(2, originalText);
        }
 
        String translateText = entity.getTranslateText();
        if (translateText != null) {
            stmt.bindString(3, translateText);
        }
        // isLeft is a primitive, so it is bound every time, as 1 for true and 0 for false, which
        // satisfies the NOT NULL column.
        stmt.bindLong(4, entity.getIsLeft() ? 1L: 0L);
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DialogueRecord entity) {
        // Same binding as the Database overload above, but for a raw Android statement. A column
        // change must be made in both overloads.
        stmt.clearBindings();
 
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
 
        String originalText = entity.getOriginalText();
        if (originalText != null) {
            stmt.bindString(2, originalText);
        }
 
        String translateText = entity.getTranslateText();
        if (translateText != null) {
            stmt.bindString(3, translateText);
        }
        stmt.bindLong(4, entity.getIsLeft() ? 1L: 0L);
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, e.g. 0 for a plain query on
        // this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DialogueRecord readEntity(Cursor cursor, int offset) {
        // Null columns become null fields, except IS_LEFT, which is read as a short where any
        // nonzero value means true.
        DialogueRecord entity = new DialogueRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalText
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // translateText
            cursor.getShort(offset + 3) != 0, // isLeft
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // filePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DialogueRecord entity, int offset) {
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginalText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslateText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLeft(cursor.getShort(offset + 3) != 0);
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DialogueRecord entity, long rowId) {
        // Called after an insert with the row's id, e.g. 7 when nowTime was null and SQLite chose
        // rowid 7. Writing it back lets a later update or delete find the row.
        entity.setNowTime(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DialogueRecord entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DialogueRecord entity) {
        // A null nowTime means the entity has no row key yet. The entity itself must not be null
        // here.
        return entity.getNowTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls, which match rows by _id.
        return true;
    }
    
}
