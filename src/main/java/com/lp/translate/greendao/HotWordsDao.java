/*
 * Maps HotWords objects to a five-column SQLite table whose key is the nowTime field, stored in an
 * "_id INTEGER PRIMARY KEY" column. In SQLite such a column is the row's rowid. Inserting with a
 * null nowTime therefore lets the database choose the id, and updateKeyAfterInsert copies that id
 * back into the entity. Writes bind non-null fields at 1-based parameters in column order; readKey
 * and readEntity read the same columns from a cursor at offset plus the Property ordinal.
 * createTable, Properties, both bindValues overloads and both readEntity methods share that column
 * order.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.HotWords;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOT_WORDS".
*/
public class HotWordsDao extends AbstractDao<HotWords, Long> {

    public static final String TABLENAME = "HOT_WORDS";

    /**
     * Properties of entity HotWords.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * nowTime is the primary key and maps to _id. Ordinal 0 means it is read at cursor offset
         * + 0 and bound at parameter 1.
         */
        public final static Property NowTime = new Property(0, Long.class, "nowTime", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * A property named key stored in column KEY; it is ordinary text data, not the primary
         * key.
         */
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
    }

    public HotWordsDao(DaoConfig config) {
        super(config);
    }

    public HotWordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so binding NULL there makes SQLite assign a
        // new rowid. The other four columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_WORDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: nowTime
                "\"CONTENT\" TEXT," + // 1: content
                "\"NAME\" TEXT," + // 2: name
                "\"KEY\" TEXT," + // 3: key
                "\"USER_ID\" TEXT);"); // 4: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_WORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotWords entity) {
        // Clearing first leaves any skipped field as NULL rather than a value from an earlier
        // entity. A null nowTime left as NULL is what triggers the generated id.
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        // When nowTime is set, for example to 1000, that number becomes the row id. Inserting a
        // second row with 1000 then conflicts with the primary key.
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotWords entity) {
        // Mirrors the DatabaseStatement overload; keep the two identical.
        stmt.clearBindings();
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(1, nowTime);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at offset + 0, as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HotWords readEntity(Cursor cursor, int offset) {
        HotWords entity = new HotWords( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // nowTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // key
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HotWords entity, int offset) {
        // Overwrites every field of an existing instance, its key included, in column order.
        entity.setNowTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HotWords entity, long rowId) {
        // Writes the rowid SQLite assigned back into nowTime, so that later updates and deletes by
        // key find the row. For example, an insert with null nowTime that gets rowid 7 leaves
        // nowTime = 7 and returns 7. If nowTime was already 1000, rowId is 1000 and nothing
        // changes.
        entity.setNowTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HotWords entity) {
        if (entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getNowTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HotWords entity) {
        // The entity must be non-null. A false result means the row id is not known yet.
        return entity.getNowTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
