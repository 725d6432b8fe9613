/*
 * Maps TextTranslateRecord objects to rows of an SQLite table through the greenDAO AbstractDao
 * contract, with nowTime acting as the row key stored in "_id". createTable and dropTable manage
 * the schema, while the bindValues overloads copy fields into statement parameters. readKey and
 * the readEntity methods turn cursor columns back into fields. Column position is shared by the
 * Properties ordinals, the CREATE TABLE order, the bind indexes (ordinal plus one) and the cursor
 * offsets, so all four must change together.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.TextTranslateRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEXT_TRANSLATE_RECORD".
*/
public class TextTranslateRecordDao extends AbstractDao<TextTranslateRecord, Long> {

    public static final String TABLENAME = "TEXT_TRANSLATE_RECORD";

    /**
     * Properties of entity TextTranslateRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag makes nowTime the entity key, and the value lives in the "_id"
         * column rather than one named after the field.
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property OriginalText = new Property(1, String.class, "originalText", false, "ORIGINAL_TEXT");
        public final static Property TranslateText = new Property(2, String.class, "translateText", false, "TRANSLATE_TEXT");
        public final static Property IsCollect = new Property(3, boolean.class, "isCollect", false, "IS_COLLECT");
    }


    public TextTranslateRecordDao(DaoConfig config) {
        super(config);
    }
    
    public TextTranslateRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" INTEGER PRIMARY KEY aliases the rowid, so an insert that leaves this
        // parameter NULL lets SQLite choose the id. With ifNotExists true, an existing table is
        // left as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_TRANSLATE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"ORIGINAL_TEXT\" TEXT," + // 1: originalText
                "\"TRANSLATE_TEXT\" TEXT," + // 2: translateText
                "\"IS_COLLECT\" INTEGER NOT NULL );"); // 3: isCollect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_TRANSLATE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextTranslateRecord entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then stored as NULL, not left holding a value bound for an earlier entity on this
        // reused statement.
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
        // Always bound, true as 1 and false as 0, to satisfy the NOT NULL column.
        stmt.bindLong(4, entity.getIsCollect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TextTranslateRecord entity) {
        // Same binding for a raw Android statement; its indexes must stay identical to the
        // overload above.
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
        stmt.bindLong(4, entity.getIsCollect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor; offset is nonzero when
        // those columns do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TextTranslateRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and NULL in the first three columns becomes a null field.
        // The flag is true for any nonzero stored value, so 1 reads back as true and 0 as false.
        TextTranslateRecord entity = new TextTranslateRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalText
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // translateText
            cursor.getShort(offset + 3) != 0 // isCollect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TextTranslateRecord entity, int offset) {
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginalText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslateText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsCollect(cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TextTranslateRecord entity, long rowId) {
        // Writes the id SQLite assigned back into nowTime. An entity inserted with nowTime null
        // and given rowid 42 ends up with nowTime 42.
        entity.setNowTime(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TextTranslateRecord entity) {
        if(entity != null) {
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TextTranslateRecord entity) {
        // Expects a non-null entity, and is true once nowTime holds a key.
        return entity.getNowTime() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
