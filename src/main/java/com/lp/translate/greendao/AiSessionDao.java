/*
 * Maps AiSession objects to AI_SESSION rows for greenDAO, keyed by a caller-supplied string KEY_ID
 * rather than an SQLite row id. Each session carries sessionId, reName and aiName text and an
 * isSelect flag stored as 0 or 1. AbstractDao binds these through bindValues on writes and
 * rebuilds or refreshes objects through readEntity, reading five columns from a given cursor
 * offset. Because the key is text, keyId must be set before the object is inserted, since the
 * insert does not generate one.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_SESSION".
*/
public class AiSessionDao extends AbstractDao<AiSession, String> {

    public static final String TABLENAME = "AI_SESSION";

    /**
     * Properties of entity AiSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a String, matching the second type argument of AbstractDao, and lives in the
         * KEY_ID column.
         */
        public final static Property KeyId = new Property(0, String.class, "keyId", true, "KEY_ID");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property ReName = new Property(2, String.class, "reName", false, "RE_NAME");
        public final static Property AiName = new Property(3, String.class, "aiName", false, "AI_NAME");
        /**
         * A primitive boolean, so it always has a value and maps to the NOT NULL IS_SELECT column
         * as an integer.
         */
        public final static Property IsSelect = new Property(4, boolean.class, "isSelect", false, "IS_SELECT");
    }

    public AiSessionDao(DaoConfig config) {
        super(config);
    }

    public AiSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY_ID is TEXT PRIMARY KEY NOT NULL, so a row without a key is rejected and a plain
        // insert of an existing keyId fails.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_SESSION\" (" + //
                "\"KEY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: keyId
                "\"SESSION_ID\" TEXT," + // 1: sessionId
                "\"RE_NAME\" TEXT," + // 2: reName
                "\"AI_NAME\" TEXT," + // 3: aiName
                "\"IS_SELECT\" INTEGER NOT NULL);"); // 4: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_SESSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiSession entity) {
        // Clearing bindings first means a null keyId reaches the insert as NULL, which the NOT
        // NULL key column then rejects.
        stmt.clearBindings();
        String keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindString(1, keyId);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
        String reName = entity.getReName();
        if (reName != null) {
            stmt.bindString(3, reName);
        }
        String aiName = entity.getAiName();
        if (aiName != null) {
            stmt.bindString(4, aiName);
        }
        // The flag is always bound, true as 1 and false as 0.
        stmt.bindLong(5, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AiSession entity) {
        stmt.clearBindings();
        String keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindString(1, keyId);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
        String reName = entity.getReName();
        if (reName != null) {
            stmt.bindString(3, reName);
        }
        String aiName = entity.getAiName();
        if (aiName != null) {
            stmt.bindString(4, aiName);
        }
        stmt.bindLong(5, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AiSession readEntity(Cursor cursor, int offset) {
        // isSelect is true for any non-zero stored value, so 1 gives true and 0 gives false.
        AiSession entity = new AiSession( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aiName
            cursor.getShort(offset + 4) != 0 // isSelect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiSession entity, int offset) {
        entity.setKeyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAiName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The same non-zero test as the constructing readEntity, so both read paths agree on the
        // flag.
        entity.setIsSelect(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(AiSession entity, long rowId) {
        // The row id is ignored because KEY_ID is not a row id alias; the key returned is the one
        // the entity already carried before the insert.
        return entity.getKeyId();
    }

    @Override
    public String getKey(AiSession entity) {
        if (entity != null) {
            return entity.getKeyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiSession entity) {
        // Requires a non-null entity; true only when keyId has been set.
        return entity.getKeyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
