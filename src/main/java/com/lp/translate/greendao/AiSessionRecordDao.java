/*
 * Maps AiSessionRecord objects to AI_SESSION_RECORD rows for greenDAO, keyed by a caller-supplied
 * string ID. Each row holds a keyId string, message text, two required ints type and messageType,
 * and optional fileId, fileName and imageList text. AbstractDao uses bindValues for inserts and
 * updates and readEntity to build or refresh objects from cursor rows starting at a given offset.
 * All eight fields keep one order in Properties, CREATE TABLE, statement positions 1 to 8 and
 * cursor offsets 0 to 7. KEY_ID here is an ordinary nullable text column, not a key of this table,
 * and createTable declares no constraint on it.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiSessionRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_SESSION_RECORD".
*/
public class AiSessionRecordDao extends AbstractDao<AiSessionRecord, String> {

    public static final String TABLENAME = "AI_SESSION_RECORD";

    /**
     * Properties of entity AiSessionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The String key lives in the ID column; nothing here assigns it, so the caller must set
         * it before inserting.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property KeyId = new Property(1, String.class, "keyId", false, "KEY_ID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        /**
         * type and messageType are primitive ints, so they can't be null and map to NOT NULL
         * columns.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property MessageType = new Property(4, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property FileId = new Property(5, String.class, "fileId", false, "FILE_ID");
        public final static Property FileName = new Property(6, String.class, "fileName", false, "FILE_NAME");
        /**
         * imageList is kept as one text value; this class neither splits nor parses it.
         */
        public final static Property ImageList = new Property(7, String.class, "imageList", false, "IMAGE_LIST");
    }

    public AiSessionRecordDao(DaoConfig config) {
        super(config);
    }

    public AiSessionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a record with a null id is rejected and a plain
        // insert of an existing id fails.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_SESSION_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"KEY_ID\" TEXT," + // 1: keyId
                "\"MESSAGE\" TEXT," + // 2: message
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"MESSAGE_TYPE\" INTEGER NOT NULL," + // 4: messageType
                "\"FILE_ID\" TEXT," + // 5: fileId
                "\"FILE_NAME\" TEXT," + // 6: fileName
                "\"IMAGE_LIST\" TEXT);"); // 7: imageList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_SESSION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiSessionRecord entity) {
        // Clearing first keeps each skipped null string at NULL rather than a value left from an
        // earlier entity.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindString(2, keyId);
        }
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
        // The two ints are always bound, at positions 4 and 5 between the optional strings; type 1
        // is stored as INTEGER 1.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getMessageType());
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(6, fileId);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(7, fileName);
        }
        String imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(8, imageList);
        }
    }

    /**
     * The SQLiteStatement overload must bind the same eight positions in the same way as the
     * DatabaseStatement one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AiSessionRecord entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindString(2, keyId);
        }
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getMessageType());
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(6, fileId);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(7, fileName);
        }
        String imageList = entity.getImageList();
        if (imageList != null) {
            stmt.bindString(8, imageList);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AiSessionRecord readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0 and imageList from column 7; the two ints at
        // offsets 3 and 4 are read with no null check since their columns forbid NULL.
        AiSessionRecord entity = new AiSessionRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // messageType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // imageList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AiSessionRecord entity, int offset) {
        // Overwrites all eight fields of an existing instance, so NULL columns clear the matching
        // string fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKeyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setMessageType(cursor.getInt(offset + 4));
        entity.setFileId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(AiSessionRecord entity, long rowId) {
        // The row id is ignored because ID is text and not a row id alias; the caller-set id is
        // returned unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(AiSessionRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiSessionRecord entity) {
        // Requires a non-null entity; true only when id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
