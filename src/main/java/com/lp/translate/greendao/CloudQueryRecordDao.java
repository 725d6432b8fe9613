/*
 * Maps CloudQueryRecord objects to rows of a four-column SQLite table, keyed by a text id the
 * caller supplies, on top of greenDAO's AbstractDao. Writes go through bindValues, which puts the
 * entity's fields into 1-based statement parameters in column order. Reads go through readKey and
 * the two readEntity methods, which take the same columns from a cursor starting at a given
 * offset. The column order in createTable, the Property ordinals and the bind and read positions
 * must all agree, so a new column has to go into the same slot in each of them.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.CloudQueryRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLOUD_QUERY_RECORD".
*/
public class CloudQueryRecordDao extends AbstractDao<CloudQueryRecord, String> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CLOUD_QUERY_RECORD";

    /**
     * Properties of entity CloudQueryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal is the column's position after the cursor
         * offset, and its bind position is the ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * These primitive types match the NOT NULL INTEGER columns, so reads of these two columns
         * skip the null check.
         */
        public final static Property RecordId = new Property(2, long.class, "recordId", false, "RECORD_ID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }

    public CloudQueryRecordDao(DaoConfig config) {
        super(config);
    }

    public CloudQueryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this when the table already exists makes SQLite raise an
        // error instead of doing nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLOUD_QUERY_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"RECORD_ID\" INTEGER NOT NULL," + // 2: recordId
                "\"STATUS\" INTEGER NOT NULL);"); // 3: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOUD_QUERY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CloudQueryRecord entity) {
        // Clears earlier bindings because only non-null strings are bound below. A cleared
        // parameter binds as NULL, so a null userId is stored as NULL rather than as the previous
        // entity's value. A null id also binds NULL, and the insert then fails the ID NOT NULL
        // constraint.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // recordId and status are primitives, so they are always bound, and a field the caller
        // never set is stored as 0.
        stmt.bindLong(3, entity.getRecordId());
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CloudQueryRecord entity) {
        // Makes the same bindings as the DatabaseStatement overload. Keep both in step so either
        // path writes the same columns.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getRecordId());
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CloudQueryRecord readEntity(Cursor cursor, int offset) {
        CloudQueryRecord entity = new CloudQueryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getLong(offset + 2), // recordId
            cursor.getInt(offset + 3) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CloudQueryRecord entity, int offset) {
        // Refreshes an existing instance in place, in the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecordId(cursor.getLong(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(CloudQueryRecord entity, long rowId) {
        // The key is the text id set before insert, so the SQLite rowId is ignored and the entity
        // is left unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(CloudQueryRecord entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CloudQueryRecord entity) {
        // The entity must not be null, since getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
