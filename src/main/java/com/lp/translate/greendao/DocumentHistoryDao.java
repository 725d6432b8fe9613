/*
 * Maps DocumentHistory objects to a seven-column SQLite table, keyed by a text id the caller
 * supplies, through greenDAO's AbstractDao. Every column other than the key is nullable and every
 * entity field is an object type. Each field is therefore written only when non-null, and read
 * back as null whenever the cursor reports NULL. bindValues places fields at 1-based parameters in
 * column order, while readKey and readEntity read the same columns from a cursor at offset plus
 * the Property ordinal. createTable, Properties, both bindValues overloads and both readEntity
 * methods share that one column order and must change together.
 */
package com.lp.translate.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lp.translate.greendaoBean.DocumentHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOCUMENT_HISTORY".
*/
public class DocumentHistoryDao extends AbstractDao<DocumentHistory, String> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DOCUMENT_HISTORY";

    /**
     * Properties of entity DocumentHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the text primary key. A column's cursor index is offset plus its ordinal,
         * and its bind index is the ordinal plus one. For example, translateLan is read at offset
         * + 4 and bound at parameter 5.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * A boxed Long in a nullable INTEGER column; in this table it is plain data, not the key.
         */
        public final static Property NowTime = new Property(1, Long.class, "nowTime", false, "NOW_TIME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property TranslateLan = new Property(4, String.class, "translateLan", false, "TRANSLATE_LAN");
        /**
         * Kept as TEXT, so the value is stored and read back as a string with no numeric
         * conversion.
         */
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property TranslateUrl = new Property(6, String.class, "translateUrl", false, "TRANSLATE_URL");
    }

    public DocumentHistoryDao(DaoConfig config) {
        super(config);
    }

    public DocumentHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_HISTORY\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NOW_TIME\" INTEGER," + // 1: nowTime
                "\"NAME\" TEXT," + // 2: name
                "\"STATE\" TEXT," + // 3: state
                "\"TRANSLATE_LAN\" TEXT," + // 4: translateLan
                "\"PRICE\" TEXT," + // 5: price
                "\"TRANSLATE_URL\" TEXT);"); // 6: translateUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentHistory entity) {
        // Clearing first matters because every field is bound only when non-null. A skipped
        // parameter is then NULL rather than the value left over from the previously bound entity.
        // A null id binds NULL and breaks the ID NOT NULL constraint on insert.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            // Auto-unboxes the Long; this is reached only after the null check, so the unboxing
            // cannot throw.
            stmt.bindLong(2, nowTime);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        String translateLan = entity.getTranslateLan();
        if (translateLan != null) {
            stmt.bindString(5, translateLan);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
        String translateUrl = entity.getTranslateUrl();
        if (translateUrl != null) {
            stmt.bindString(7, translateUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentHistory entity) {
        // Mirrors the DatabaseStatement overload field for field; a change to one must be made to
        // the other.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(2, nowTime);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        String translateLan = entity.getTranslateLan();
        if (translateLan != null) {
            stmt.bindString(5, translateLan);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
        String translateUrl = entity.getTranslateUrl();
        if (translateUrl != null) {
            stmt.bindString(7, translateUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DocumentHistory readEntity(Cursor cursor, int offset) {
        // The isNull test before each get keeps SQL NULL as Java null for every field, including
        // the boxed nowTime. Argument order follows column order 0 to 6.
        DocumentHistory entity = new DocumentHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // nowTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // translateLan
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // translateUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentHistory entity, int offset) {
        // Fills an existing instance in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNowTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslateLan(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTranslateUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(DocumentHistory entity, long rowId) {
        // The key is the id assigned before insert, so the SQLite rowId is not used and the entity
        // is not changed.
        return entity.getId();
    }

    @Override
    public String getKey(DocumentHistory entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DocumentHistory entity) {
        // Needs a non-null entity, because getId is called on it directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
