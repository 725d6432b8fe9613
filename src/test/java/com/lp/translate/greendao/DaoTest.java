/*
 * Checks under Robolectric that greenDAO daos from the application's session write and read rows
 * by their keys. Hot words are inserted, filtered on user id plus language key and deleted by id.
 * A cloud query record is stored under its file name, updated, found again by its record id and
 * deleted.
 */
package com.lp.translate.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lp.translate.base.MyApplication;
import com.lp.translate.greendaoBean.CloudQueryRecord;
import com.lp.translate.greendaoBean.HotWords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The written DAOs keep their rows under the keys and columns the screens query by.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void hotWordsAreFoundByUserAndLanguage() {
        HotWordsDao dao = MyApplication.getDaoSession().getHotWordsDao();
        dao.insert(new HotWords(1L, "Robolectric", "English", "en-US", "7"));
        dao.insert(new HotWords(2L, "Maven", "English", "en-US", "8"));
        dao.insert(new HotWords(3L, "Kotlin", "French", "fr-FR", "7"));

        // Both conditions must hold, and row 2 has user 8 while row 3 has key fr-FR, so only row 1
        // comes back.
        List<HotWords> list = dao.queryBuilder()
                .where(HotWordsDao.Properties.UserId.eq("7"), HotWordsDao.Properties.Key.eq("en-US")).list();
        assertEquals(1, list.size());
        assertEquals("Robolectric", list.get(0).getContent());

        dao.deleteByKey(1L);
        assertNull(dao.load(1L));
    }

    @Test
    public void cloudUploadsAreKeptByFileName() {
        CloudQueryRecordDao dao = MyApplication.getDaoSession().getCloudQueryRecordDao();
        dao.insertOrReplace(new CloudQueryRecord("a.wav", "7", 42L, 1));
        CloudQueryRecord record = dao.load("a.wav");
        record.setStatus(2);
        dao.update(record);
        // unique() finds the single row with record id 42, so it reads 2 only if update wrote the
        // new status back under the same file-name key.
        assertEquals(2, dao.queryBuilder().where(CloudQueryRecordDao.Properties.RecordId.eq(42L)).unique().getStatus());

        dao.deleteByKey("a.wav");
        assertNull(dao.load("a.wav"));
    }
}
