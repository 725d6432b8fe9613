// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn, a JitPack library not
// served here): keeps the rows of each DAO's table across a schema change by copying them to a
// temporary table, recreating all tables, and copying back the columns both versions have.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, table)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                tables.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> common = new ArrayList<>(columns(db, table));
            common.retainAll(columns(db, table + "_TEMP"));
            if (!common.isEmpty()) {
                String cols = "\"" + String.join("\",\"", common) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return Arrays.asList(c.getColumnNames());
        }
    }
}
