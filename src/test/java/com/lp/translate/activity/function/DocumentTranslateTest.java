package com.lp.translate.activity.function;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.DocumentHistoryDao;
import com.lp.translate.greendaoBean.DocumentHistory;
import com.lp.translate.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * A document sent from the functions tab is translated, its state polled, and the result
 * linked; a format the server can't translate ends in the failed state; both are in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTranslateTest {

    private static void pick(DocumentTranslateActivity a, File file) {
        tap(a.findViewById(R.id.upload));
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }


    @Test
    public void aTextDocumentIsTranslatedAndAnOtherFormatFails() throws Exception {
        StandInServer server = StandIn.server();
        StandInServer.User user = server.newUser();
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        StandIn.signIn(server, user);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        // Position 3 of the grid must start DocumentTranslateActivity; the started intent is
        // checked before the screen is built from it.
        StandIn.tap(main.findViewById(R.id.function_recycle), 3);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentTranslateActivity.class.getName(), open.getComponent().getClassName());
        DocumentTranslateActivity a = Robolectric.buildActivity(DocumentTranslateActivity.class, open).setup().get();

        File txt = new File(a.getFilesDir(), "letter.txt");
        Files.write(txt.toPath(), "hello\nsee you".getBytes(StandardCharsets.UTF_8));
        pick(a, txt);
        DocumentHistoryDao dao = MyApplication.getDaoSession().getDocumentHistoryDao();
        // Waits until the single history row exists and its state has moved to FILE_SUCCESS. The
        // state is polled on the server, so the row can first appear in another state.
        assertTrue(StandIn.clockUntil(() -> dao.loadAll().size() == 1 && Constant.FILE_SUCCESS.equals(dao.loadAll().get(0).getState()), 500, 10000));
        DocumentHistory done = dao.loadAll().get(0);
        // Downloads the translated file straight from the URL stored in the row.
        try (InputStream in = new URL(done.getTranslateUrl()).openStream()) {
            String translated = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Each input line comes back with a bracketed tag in front, so "hello" appears as "]
            // hello" and "see you" appears as "] see you".
            assertTrue(translated, translated.contains("] hello") && translated.contains("] see you"));
        }
        // Ten points less one for the translated document.
        assertEquals(9.0, user.balance, 0);

        File pdf = new File(a.getFilesDir(), "scan.pdf");
        // Only the four-byte PDF signature, with no document body.
        Files.write(pdf.toPath(), new byte[]{'%', 'P', 'D', 'F'});
        pick(a, pdf);
        // Selects the failed row by both name and state, so the earlier successful row does not
        // count.
        assertTrue(StandIn.clockUntil(() -> dao.queryBuilder().where(DocumentHistoryDao.Properties.Name.eq("scan.pdf"),
                DocumentHistoryDao.Properties.State.eq(Constant.FILE_ERROR)).count() == 1, 500, 10000));

        tap(a.findViewById(R.id.tv_right));
        HistoryDocumentActivity history = Robolectric.buildActivity(HistoryDocumentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Two rows: the successful text file and the failed PDF.
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }
}
