/*
 * Ties the sixteen entity DAOs of this package to one database at schema version 59. The static
 * createAllTables and dropAllTables run each DAO's CREATE or DROP statement. OpenHelper calls
 * createAllTables when Android creates a new database file, and DevOpenHelper drops and then
 * recreates every table on a version change. A DaoMaster built on an open database registers every
 * DAO class, filling the inherited daoConfigMap, and each newSession call hands that map to a new
 * DaoSession. So a helper opens the database first, then a master is built, then sessions are
 * taken from it.
 */
package com.lp.translate.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored as the SQLite user version. Opening a file whose stored version is lower, e.g. 58,
     * makes the helper call onUpgrade(db, 58, 59), so raising this number is what triggers an
     * upgrade.
     */
    public static final int SCHEMA_VERSION = 59;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, any table that already exists makes execSQL throw, so a false
        // flag suits only a database with no tables yet.
        AiChatRecordDao.createTable(db, ifNotExists);
        AiMapQueryRecordDao.createTable(db, ifNotExists);
        AiMapRecordDao.createTable(db, ifNotExists);
        AiQueryRecordDao.createTable(db, ifNotExists);
        AiRecordDao.createTable(db, ifNotExists);
        AiResultRecordDao.createTable(db, ifNotExists);
        AiSessionDao.createTable(db, ifNotExists);
        AiSessionRecordDao.createTable(db, ifNotExists);
        CloudQueryRecordDao.createTable(db, ifNotExists);
        DialogueRecordDao.createTable(db, ifNotExists);
        DocumentHistoryDao.createTable(db, ifNotExists);
        HotWordsDao.createTable(db, ifNotExists);
        PhoneRecordDao.createTable(db, ifNotExists);
        QuickPhrasesDao.createTable(db, ifNotExists);
        TextTranslateRecordDao.createTable(db, ifNotExists);
        TranslationRecordDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, a table missing from the file throws and stops the drops that
        // follow.
        AiChatRecordDao.dropTable(db, ifExists);
        AiMapQueryRecordDao.dropTable(db, ifExists);
        AiMapRecordDao.dropTable(db, ifExists);
        AiQueryRecordDao.dropTable(db, ifExists);
        AiRecordDao.dropTable(db, ifExists);
        AiResultRecordDao.dropTable(db, ifExists);
        AiSessionDao.dropTable(db, ifExists);
        AiSessionRecordDao.dropTable(db, ifExists);
        CloudQueryRecordDao.dropTable(db, ifExists);
        DialogueRecordDao.dropTable(db, ifExists);
        DocumentHistoryDao.dropTable(db, ifExists);
        HotWordsDao.dropTable(db, ifExists);
        PhoneRecordDao.dropTable(db, ifExists);
        QuickPhrasesDao.dropTable(db, ifExists);
        TextTranslateRecordDao.dropTable(db, ifExists);
        TranslationRecordDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file and runs onCreate or onUpgrade here, so an older file has
        // lost all its rows before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The parent keeps db and the schema version. Each registerDaoClass below builds a
        // DaoConfig for its DAO class and stores it in daoConfigMap, which DaoSession looks up by
        // DAO class. A DAO left out here makes that lookup return null in the DaoSession
        // constructor.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AiChatRecordDao.class);
        registerDaoClass(AiMapQueryRecordDao.class);
        registerDaoClass(AiMapRecordDao.class);
        registerDaoClass(AiQueryRecordDao.class);
        registerDaoClass(AiRecordDao.class);
        registerDaoClass(AiResultRecordDao.class);
        registerDaoClass(AiSessionDao.class);
        registerDaoClass(AiSessionRecordDao.class);
        registerDaoClass(CloudQueryRecordDao.class);
        registerDaoClass(DialogueRecordDao.class);
        registerDaoClass(DocumentHistoryDao.class);
        registerDaoClass(HotWordsDao.class);
        registerDaoClass(PhoneRecordDao.class);
        registerDaoClass(QuickPhrasesDao.class);
        registerDaoClass(TextTranslateRecordDao.class);
        registerDaoClass(TranslationRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so within one session two loads of the same
        // row return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a file with no tables yet, so plain CREATE TABLE statements are
            // enough.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drops go on even when a table was never created, e.g. one
            // added in the newer schema. onCreate then rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
