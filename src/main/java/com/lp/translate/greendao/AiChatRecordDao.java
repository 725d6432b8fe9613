/*
 * Maps AiChatRecord objects to rows of the AI_CHAT_RECORD SQLite table for greenDAO. The
 * Properties ordinals, the column order in createTable, the 1-based bind positions and the cursor
 * offsets all follow the same eight-column order, so adding or moving a field means changing all
 * four together. The key is the nullable Long idLong in column _id, while the String id is an
 * ordinary text column. After an insert greenDAO hands back the row id, and updateKeyAfterInsert
 * writes it into idLong.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.AiChatRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AI_CHAT_RECORD".
*/
public class AiChatRecordDao extends AbstractDao<AiChatRecord, Long> {

    public static final String TABLENAME = "AI_CHAT_RECORD";

    /**
     * Properties of entity AiChatRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; each ordinal must equal the offset that readEntity reads
         * the field from.
         */
        public final static Property IdLong = new Property(0, Long.class, "idLong", true, "_id");
        /**
         * Not the key: a plain text column named ID, separate from _id.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        /**
         * A primitive int, so the column is NOT NULL and every row carries a value.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property MessageType = new Property(4, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property FileId = new Property(5, String.class, "fileId", false, "FILE_ID");
        public final static Property FileName = new Property(6, String.class, "fileName", false, "FILE_NAME");
        public final static Property ImageList = new Property(7, String.class, "imageList", false, "IMAGE_LIST");
    }

    public AiChatRecordDao(DaoConfig config) {
        super(config);
    }

    public AiChatRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AI_CHAT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: idLong
                "\"ID\" TEXT," + // 1: id
                "\"MESSAGE\" TEXT," + // 2: message
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"MESSAGE_TYPE\" INTEGER NOT NULL," + // 4: messageType
                "\"FILE_ID\" TEXT," + // 5: fileId
                "\"FILE_NAME\" TEXT," + // 6: fileName
                "\"IMAGE_LIST\" TEXT);"); // 7: imageList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_CHAT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiChatRecord entity) {
        // Clears the previous entity's bindings, so a null field here goes in as NULL instead of
        // repeating the last row's value.
        stmt.clearBindings();
        Long idLong = entity.getIdLong();
        if (idLong != null) {
            // Bind positions are 1-based, one more than the Properties ordinal: idLong (0) binds
            // at 1 and imageList (7) at 8.
            stmt.bindLong(1, idLong);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
        // type and messageType are ints, so they are bound without a null check.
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
    protected final void bindValues(SQLiteStatement stmt, AiChatRecord entity) {
        // Same binding as above for the platform's SQLiteStatement; both overloads must change
        // together.
        stmt.clearBindings();
        Long idLong = entity.getIdLong();
        if (idLong != null) {
            stmt.bindLong(1, idLong);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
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
    public Long readKey(Cursor cursor, int offset) {
        // Offsets are counted from offset, the first column of this entity within a row that may
        // hold other columns too.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AiChatRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. Nullable columns go through isNull, while
        // the NOT NULL type and messageType are read directly.
        AiChatRecord entity = new AiChatRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idLong
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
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
    public void readEntity(Cursor cursor, AiChatRecord entity, int offset) {
        // Refills an existing object in place, the path greenDAO takes when refreshing an entity.
        entity.setIdLong(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setMessageType(cursor.getInt(offset + 4));
        entity.setFileId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImageList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(AiChatRecord entity, long rowId) {
        // Stores the new rowid in the entity, so a later update or delete of the same object finds
        // its row.
        entity.setIdLong(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AiChatRecord entity) {
        // Accepts null and returns null; hasKey below needs a non-null entity.
        if (entity != null) {
            return entity.getIdLong();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AiChatRecord entity) {
        // False for a record that has not been inserted, unless its idLong was set by hand.
        return entity.getIdLong() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update rows of this table, matched by idLong.
        return true;
    }

}
