/*
 * Maps AiQueryRecord objects to the AI_QUERY_RECORD table for greenDAO: an auto-assigned Long id
 * plus two required numbers, recordId and status. AbstractDao drives the class, using bindValues
 * to fill insert and update statements and readEntity to build or refresh objects from query
 * cursors. The two numeric fields are primitives, so they are always written and read without null
 * checks, which matches the NOT NULL columns created by createTable.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiQueryRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_QUERY_RECORD".
*/
public class AiQueryRecordDao extends AbstractDao<AiQueryRecord, Long> {

    public static final String TABLENAME = "AI_QUERY_RECORD";

    /**
     * Properties of entity AiQueryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The primitive long type means recordId can never be null, matching its NOT NULL column;
         * the same holds for the int status below.
         */
        public final static Property RecordId = new Property(1, long.class, "recordId", false, "RECORD_ID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
    }

    public AiQueryRecordDao(DaoConfig config) {
        super(config);
    }

    public AiQueryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error in that case.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_QUERY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_ID\" INTEGER NOT NULL," + // 1: recordId
                "\"STATUS\" INTEGER NOT NULL);"); // 2: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_QUERY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiQueryRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both primitives are bound at positions 2 and 3 with no null check; the int status is
        // widened for bindLong, so status 2 is stored as INTEGER 2.
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AiQueryRecord entity) {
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
    public AiQueryRecord readEntity(Cursor cursor, int offset) {
        // No isNull check for recordId and status, since the schema forbids NULL in those two
        // columns.
        AiQueryRecord entity = new AiQueryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // recordId
            cursor.getInt(offset + 2) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiQueryRecord entity, int offset) {
        // Refreshes an existing instance in place using the same offsets as the constructing
        // readEntity, so the two methods must list columns in the same order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AiQueryRecord entity, long rowId) {
        // After an insert the SQLite row id becomes the entity id, so a new record saved with id
        // null gets its key set here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AiQueryRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiQueryRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
