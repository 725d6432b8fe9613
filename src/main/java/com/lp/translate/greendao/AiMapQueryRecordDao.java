/*
 * Maps AiMapQueryRecord objects to the three-column AI_MAP_QUERY_RECORD table for greenDAO: a
 * nullable Long key id in _id, then recordId and status as NOT NULL numbers. Bind positions are
 * the Properties ordinals plus one, and cursor offsets are the ordinals themselves. The two
 * bindValues overloads must stay identical, since greenDAO may use either one.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiMapQueryRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_MAP_QUERY_RECORD".
*/
public class AiMapQueryRecordDao extends AbstractDao<AiMapQueryRecord, Long> {

    public static final String TABLENAME = "AI_MAP_QUERY_RECORD";

    /**
     * Properties of entity AiMapQueryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long, separate from the key id; createTable declares no foreign key for it.
         */
        public final static Property RecordId = new Property(1, long.class, "recordId", false, "RECORD_ID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
    }

    public AiMapQueryRecordDao(DaoConfig config) {
        super(config);
    }

    public AiMapQueryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AI_MAP_QUERY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_ID\" INTEGER NOT NULL," + // 1: recordId
                "\"STATUS\" INTEGER NOT NULL);"); // 2: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_MAP_QUERY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiMapQueryRecord entity) {
        // Every slot is reset first; when id is null, slot 1 stays NULL and SQLite assigns the
        // key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // recordId and status are primitives and bind at positions 2 and 3 with no null check.
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AiMapQueryRecord entity) {
        // Mirrors the DatabaseStatement overload, for SQLiteStatement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AiMapQueryRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order: offset+0 is the key (null stays null), offset+1
        // recordId, offset+2 status. For example, with offset 3 in a wider row, status comes from
        // column 5.
        AiMapQueryRecord entity = new AiMapQueryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // recordId
            cursor.getInt(offset + 2) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiMapQueryRecord entity, int offset) {
        // Overwrites all three fields of an existing object from the cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AiMapQueryRecord entity, long rowId) {
        // Writes the new rowid into id, so hasKey turns true after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AiMapQueryRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiMapQueryRecord entity) {
        // True only once id has been set, by an insert or by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
