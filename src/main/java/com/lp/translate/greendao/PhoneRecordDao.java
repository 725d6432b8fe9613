/*
 * Maps PhoneRecord objects to an eight-column SQLite table through greenDAO's AbstractDao. The key
 * is the nowTime field, stored in an "_id INTEGER PRIMARY KEY" column, which SQLite treats as the
 * rowid. If nowTime is null at insert, the database picks the id and updateKeyAfterInsert writes
 * it back into the entity. The seven other columns are nullable TEXT, so each is bound only when
 * non-null and read back as null when the cursor reports NULL. createTable, Properties, both
 * bindValues overloads and both readEntity methods share one column order, and a new column must
 * be added at the same position in all of them.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.PhoneRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PHONE_RECORD".
*/
public class PhoneRecordDao extends AbstractDao<PhoneRecord, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "PHONE_RECORD";

    /**
     * Properties of entity PhoneRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * nowTime is the primary key and maps to _id. Ordinal 0 means it is read at offset + 0 and
         * bound at parameter 1.
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property Country = new Property(1, String.class, "country", false, "COUNTRY");
        public final static Property PhoneNum = new Property(2, String.class, "phoneNum", false, "PHONE_NUM");
        /**
         * A string column, so any value it holds is stored as text, with no numeric handling in
         * this class.
         */
        public final static Property TotalTime = new Property(3, String.class, "totalTime", false, "TOTAL_TIME");
        /**
         * Stored verbatim as TEXT; this class does no parsing of its contents.
         */
        public final static Property RecordJson = new Property(4, String.class, "recordJson", false, "RECORD_JSON");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property FromName = new Property(6, String.class, "fromName", false, "FROM_NAME");
        /**
         * Highest ordinal, 7, so it is read at offset + 7 and bound at parameter 8.
         */
        public final static Property ToName = new Property(7, String.class, "toName", false, "TO_NAME");
    }

    public PhoneRecordDao(DaoConfig config) {
        super(config);
    }

    public PhoneRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY with no NOT NULL, a NULL key on insert is replaced by
        // a new rowid. The remaining columns have no constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"COUNTRY\" TEXT," + // 1: country
                "\"PHONE_NUM\" TEXT," + // 2: phoneNum
                "\"TOTAL_TIME\" TEXT," + // 3: totalTime
                "\"RECORD_JSON\" TEXT," + // 4: recordJson
                "\"FILE_PATH\" TEXT," + // 5: filePath
                "\"FROM_NAME\" TEXT," + // 6: fromName
                "\"TO_NAME\" TEXT);"); // 7: toName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_RECORD\"";
        // With ifExists false, SQLite fails if the table is absent.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneRecord entity) {
        // Clearing first matters because fields are bound only when non-null. A skipped parameter
        // is then NULL instead of the value the previous entity left in the reused statement.
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            // Only a non-null nowTime is bound; left NULL, the key is chosen by SQLite at insert.
            stmt.bindLong(1, nowTime);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(2, country);
        }
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(3, phoneNum);
        }
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(4, totalTime);
        }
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
            // Parameter 8 is the last one, matching the eight properties; adding a column means
            // adding a ninth binding here and in the other overload.
            stmt.bindString(8, toName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneRecord entity) {
        // Mirrors the DatabaseStatement overload field for field; the two must stay identical.
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(2, country);
        }
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(3, phoneNum);
        }
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(4, totalTime);
        }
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
        // Reads only the _id column, at offset + 0, as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhoneRecord readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order 0 to 7, which must match the order of PhoneRecord's
        // constructor parameters. The isNull tests keep SQL NULL as Java null.
        PhoneRecord entity = new PhoneRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // country
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // totalTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recordJson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // toName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PhoneRecord entity, int offset) {
        // Refreshes an existing instance in place, overwriting its key too.
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCountry(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecordJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(PhoneRecord entity, long rowId) {
        // Copies the rowid SQLite chose back into nowTime so the entity can be updated or deleted
        // by key. For example, a null nowTime that gets rowid 12 leaves nowTime = 12 and returns
        // 12. A preset nowTime of 500 yields rowId 500, so the value is unchanged.
        entity.setNowTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhoneRecord entity) {
        if (entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneRecord entity) {
        // The entity must be non-null. A false result means no row id has been assigned yet.
        return entity.getNowTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
