/*
 * Handles greenDAO schema upgrades. Whatever the old and new versions are, the upgrade goes
 * through MigrationHelper.migrate. That call gets the sixteen DAO classes listed below and a
 * listener that drops or recreates every table through DaoMaster.
 */
package com.lp.translate.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.lp.translate.greendao.AiChatRecordDao;
import com.lp.translate.greendao.AiMapQueryRecordDao;
import com.lp.translate.greendao.AiMapRecordDao;
import com.lp.translate.greendao.AiQueryRecordDao;
import com.lp.translate.greendao.AiRecordDao;
import com.lp.translate.greendao.AiResultRecordDao;
import com.lp.translate.greendao.AiSessionDao;
import com.lp.translate.greendao.AiSessionRecordDao;
import com.lp.translate.greendao.CloudQueryRecordDao;
import com.lp.translate.greendao.DaoMaster;
import com.lp.translate.greendao.DialogueRecordDao;
import com.lp.translate.greendao.DocumentHistoryDao;
import com.lp.translate.greendao.HotWordsDao;
import com.lp.translate.greendao.PhoneRecordDao;
import com.lp.translate.greendao.QuickPhrasesDao;
import com.lp.translate.greendao.TextTranslateRecordDao;
import com.lp.translate.greendao.TranslationRecordDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //	这里面就是数据库升级的方法
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // Delegates to the generated DaoMaster so the recreated tables match the current
                // entity definitions. ifNotExists is passed through unchanged.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                // ifExists is passed through, which lets the drop skip tables that are already
                // absent.
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DialogueRecordDao.class, DocumentHistoryDao.class, PhoneRecordDao.class, QuickPhrasesDao.class, TextTranslateRecordDao.class, TranslationRecordDao.class, AiRecordDao.class, AiQueryRecordDao.class, AiMapRecordDao.class, AiMapQueryRecordDao.class, CloudQueryRecordDao.class, HotWordsDao.class, AiChatRecordDao.class, AiSessionDao.class, AiSessionRecordDao.class, AiResultRecordDao.class);
    }

}
