/*
 * Maps QuickPhrases objects to a four-column SQLite table through greenDAO's AbstractDao. The key
 * is the createTime field, kept in an "_id INTEGER PRIMARY KEY" column that SQLite treats as the
 * rowid. An insert with createTime null lets the database assign the id, which
 * updateKeyAfterInsert copies back into the entity. The three text columns are nullable and are
 * bound only when non-null. createTable, Properties, both bindValues overloads and both readEntity
 * methods rely on the same column order.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.QuickPhrases;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUICK_PHRASES".
*/
public class QuickPhrasesDao extends AbstractDao<QuickPhrases, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "QUICK_PHRASES";

    /**
     * Properties of entity QuickPhrases.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * createTime is the primary key and maps to _id. Ordinal 0 means it is read at offset + 0
         * and bound at parameter 1.
         */
        public final static Property CreateTime = new Property(0, Long.class, "createTime", true, "_id");
        public final static Property MineName = new Property(1, String.class, "mineName", false, "MINE_NAME");
        public final static Property MineKey = new Property(2, String.class, "mineKey", false, "MINE_KEY");
        /**
         * Last column, read at offset + 3 and bound at parameter 4.
         */
        public final static Property MineLan = new Property(3, String.class, "mineLan", false, "MINE_LAN");
    }

    public QuickPhrasesDao(DaoConfig config) {
        super(config);
    }

    public QuickPhrasesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so a NULL key on insert becomes a
        // database-chosen rowid. The three TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUICK_PHRASES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: createTime
                "\"MINE_NAME\" TEXT," + // 1: mineName
                "\"MINE_KEY\" TEXT," + // 2: mineKey
                "\"MINE_LAN\" TEXT);"); // 3: mineLan
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUICK_PHRASES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuickPhrases entity) {
        // Clearing first makes any field skipped below bind as NULL, not as a value left from the
        // last entity bound to this statement.
        stmt.clearBindings();
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // A preset createTime, for example 300, becomes the row id, and a second insert with
            // 300 conflicts with the primary key.
            stmt.bindLong(1, createTime);
        }
        String mineName = entity.getMineName();
        if (mineName != null) {
            stmt.bindString(2, mineName);
        }
        String mineKey = entity.getMineKey();
        if (mineKey != null) {
            stmt.bindString(3, mineKey);
        }
        String mineLan = entity.getMineLan();
        if (mineLan != null) {
            stmt.bindString(4, mineLan);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuickPhrases entity) {
        // Mirrors the DatabaseStatement overload; keep both identical.
        stmt.clearBindings();
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(1, createTime);
        }
        String mineName = entity.getMineName();
        if (mineName != null) {
            stmt.bindString(2, mineName);
        }
        String mineKey = entity.getMineKey();
        if (mineKey != null) {
            stmt.bindString(3, mineKey);
        }
        String mineLan = entity.getMineLan();
        if (mineLan != null) {
            stmt.bindString(4, mineLan);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at offset + 0, as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuickPhrases readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 3; the isNull tests keep SQL NULL as Java null.
        QuickPhrases entity = new QuickPhrases( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // createTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mineName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mineKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // mineLan
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuickPhrases entity, int offset) {
        // Refreshes an existing instance in place, its key included.
        entity.setCreateTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMineName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMineKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMineLan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuickPhrases entity, long rowId) {
        // Stores the rowid SQLite assigned into createTime so later updates and deletes by key
        // reach the row. For example, a null createTime given rowid 4 becomes 4, and 4 is
        // returned.
        entity.setCreateTime(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuickPhrases entity) {
        if (entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuickPhrases entity) {
        // The entity must be non-null. A false result means the id has not been assigned yet.
        return entity.getCreateTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
