/*
 * Exercises TextTranslateActivity against the server from setUp. One engine is reached from the
 * home screen and another is used when both TEXT_MODE_LOCAL and IS_OPEN_HWF are true. Favourites
 * are tested by starring and unstarring a record. The translate() helper types text, taps send and
 * waits for the TextTranslateRecord table to reach an expected size. It returns the records newest
 * first, so get(0) is always the latest translation. Results have the form "[target] input", for
 * example "[zh] hello", which shows the language each request used.
 */
package com.lp.translate.activity.function;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.TextTranslateRecordDao;
import com.lp.translate.greendaoBean.TextTranslateRecord;
import com.lp.translate.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/**
 * Text translation from the functions tab, both engines, and the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class TextTranslateTest {
    private StandInServer server;
    private TextTranslateRecordDao dao;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.deviceId();
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        // The DAO comes from the shared DaoSession and is read by every test to see what was
        // stored.
        dao = MyApplication.getDaoSession().getTextTranslateRecordDao();
    }

    private TextTranslateActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets MainActivity's start-up work run for 300 ms before the text translation button is
        // tapped.
        StandIn.pause(300);
        tap(main.findViewById(R.id.tv_text_translate));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TextTranslateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TextTranslateActivity.class, intent).setup().get();
    }

    /**
     * The wait is not asserted, so a missing record shows up in the caller's check instead. For
     * empty text with expected 0, the wait ends at once because nothing is stored.
     */
    private List<TextTranslateRecord> translate(TextTranslateActivity a, String text, int expected) {
        ((EditText) a.findViewById(R.id.ed_content)).setText(text);
        tap(a.findViewById(R.id.ig_send));
        StandIn.idleUntil(() -> dao.loadAll().size() == expected, 3000);
        // Sorted by NowTime descending, so index 0 is the record just added.
        return dao.queryBuilder().orderDesc(TextTranslateRecordDao.Properties.NowTime).list();
    }

    @Test
    public void translateTypedTextAndSwapLanguages() {
        TextTranslateActivity a = openFromHome();
        translate(a, "", 0);
        assertEquals(a.getString(R.string.please_content), ShadowToast.getTextOfLatestToast());
        // Empty input shows the please_content toast and stores no record.
        assertEquals(0, dao.loadAll().size());

        List<TextTranslateRecord> records = translate(a, "hello", 1);
        assertEquals("[zh] hello", records.get(0).getTranslateText());
        // The server is expected to have recorded usage of the text type.
        assertTrue(server.usage.contains(String.valueOf(Constant.TextType)));

        String from = ((TextView) a.findViewById(R.id.tv_from)).getText().toString();
        String to = ((TextView) a.findViewById(R.id.tv_to)).getText().toString();
        // ig_change swaps the two language labels, so the next translation goes from Chinese to
        // English: "[en] 你好".
        tap(a.findViewById(R.id.ig_change));
        assertEquals(to, ((TextView) a.findViewById(R.id.tv_from)).getText().toString());
        assertEquals(from, ((TextView) a.findViewById(R.id.tv_to)).getText().toString());
        assertEquals("[en] 你好", translate(a, "你好", 2).get(0).getTranslateText());

        // with three results on the page, the target language is still there to change
        translate(a, "谢谢", 3);
        // Picks French through the on-device picker even with three results on the page, so the
        // next result is tagged [fr].
        LanguagePickTest.pickFrenchOnDevice(a);
        assertEquals("[fr] 早上好", translate(a, "早上好", 4).get(0).getTranslateText());
    }

    @Test
    public void theServersSwitchPicksTheOtherEngine() {
        SpUtils.saveValue(true, SpConstants.TEXT_MODE_LOCAL);
        SpUtils.saveValue(true, SpConstants.IS_OPEN_HWF);
        // Built directly, not from home, with both switches already saved as true.
        TextTranslateActivity a = Robolectric.buildActivity(TextTranslateActivity.class).setup().get();
        // This engine's result ends with a period ("[zh] hello."), which tells it apart from the
        // other engine's "[zh] hello".
        assertEquals("[zh] hello.", translate(a, "hello", 1).get(0).getTranslateText());
    }

    @Test
    public void starredRecordsAreTheFavourites() {
        TextTranslateActivity a = openFromHome();
        translate(a, "good morning", 1);
        RecyclerView list = a.findViewById(R.id.text_recycle);
        // Runs the pending layout so the first row has a bound view holder;
        // findViewHolderForAdapterPosition returns null for unbound positions.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_collect));
        // Starring the row writes isCollect to the stored record.
        assertTrue(dao.loadAll().get(0).getIsCollect());

        tap(a.findViewById(R.id.header_collect));
        TextCollectTranslateActivity favourites = Robolectric.buildActivity(TextCollectTranslateActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView starred = favourites.findViewById(R.id.recycle);
        assertEquals(1, starred.getAdapter().getItemCount());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Unstarring the only favourite empties the list, which the screen then hides with GONE,
        // and clears isCollect in the database.
        tap(starred.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_collect));
        assertEquals(android.view.View.GONE, starred.getVisibility());
        assertEquals(false, dao.loadAll().get(0).getIsCollect());
    }
}
