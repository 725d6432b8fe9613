/*
 * Signs in a user with 10 points and opens the audio screen from position 6 of the functions grid.
 * It then hands files in as document-picker results. Each WAV of spoken text is expected to yield
 * its own TranslationRecord, of audio type and with the file's length, costing the user one point
 * for the first file. A file holding only a few non-WAV bytes is expected to end with the
 * FILE_ERROR state text on screen. pick() does the handing in: it registers the file's duration
 * and answers the picker intent with the file's content uri.
 */
package com.lp.translate.activity.function;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.utils.OftenUtils;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.WavFileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * Audio file translation: a recording picked from the functions tab is uploaded to the
 * object store, recognised on the server and kept as a history record.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTranslateTest {

    /** Picks this file as the document picker would hand it on, with its length in its metadata. */
    private static void pick(AudioTranslateActivity a, File file) {
        // getUriForFile throws IllegalArgumentException unless the file lies under a root
        // configured for this authority, so the WAVs are written under getFilesDir().
        Uri uri = FileProvider.getUriForFile(a, "com.lp.translate.fileprovider", file);
        // Robolectric's retriever has no real decoder, so the duration of 3000 ms is registered
        // for this uri. That value yields the record's total time of "3s".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        tap(a.findViewById(R.id.tv_upload));
        // Takes the request the upload button started and checks that it is a document picker.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getAction());
        // Answers the picker with RESULT_OK and the file's uri, as if the user had chosen it.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }


    @Test
    public void aRecordingIsTranscribedIntoHistoryAndAnotherFormatFails() throws Exception {
        StandInServer server = StandIn.server();
        StandInServer.User user = server.newUser();
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        StandIn.deviceId();
        StandIn.forgetFileRoots();
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        StandIn.signIn(server, user);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the start-up sync has stored a positive balance before tapping the tile.
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        StandIn.tap(main.findViewById(R.id.function_recycle), 6);
        AudioTranslateActivity a = StandIn.follow(main, AudioTranslateActivity.class);

        File wav = new File(a.getFilesDir(), "interview.wav");
        // Mono 16-bit PCM at 16000 Hz.
        WavFileWriter.writeWavFile(wav.getPath(), StandIn.speech("please call the hotel tonight"), 16000, 1, 16);
        pick(a, wav);
        // The record is written only after the upload and server recognition finish, so this waits
        // on the DAO count rather than on the screen.
        assertTrue(StandIn.clockUntil(() -> MyApplication.getDaoSession().getTranslationRecordDao().count() == 1, 500, 20000));
        TranslationRecord record = MyApplication.getDaoSession().getTranslationRecordDao().loadAll().get(0);
        assertEquals(Constant.AudioType, record.getTranslateType());
        // The back-reference \1 requires translatedText to equal the recognised text with a
        // bracketed tag in front. For example, text "good" with translatedText "[zh] good"
        // matches. The record JSON is passed as the failure message.
        assertTrue(record.getRecordJson(), record.getRecordJson().matches(".*\"text\":\"([^\"]+)\",\"translatedText\":\"\\[[^]]+\\] \\1\".*"));
        // Ten points before the first file, nine after it: one point per file, compared exactly
        // with a delta of 0.
        assertEquals(9, user.balance, 0);
        // the record has the file's length and the time it was sent
        assertEquals("3s", record.getTotalTime());
        // The record's time must be within 600000 ms, that is ten minutes, of now.
        assertTrue(System.currentTimeMillis() - record.getNowTime() < 600_000);

        // a second file keeps a record of its own
        File second = new File(a.getFilesDir(), "second.wav");
        WavFileWriter.writeWavFile(second.getPath(), StandIn.speech("good morning"), 16000, 1, 16);
        pick(a, second);
        assertTrue(StandIn.clockUntil(() -> MyApplication.getDaoSession().getTranslationRecordDao().count() == 2, 500, 20000));

        File mp3 = new File(a.getFilesDir(), "song.mp3");
        // Six bytes that start with the ID3 tag marker and contain no WAV header.
        Files.write(mp3.toPath(), new byte[]{'I', 'D', '3', 4, 0, 0});
        pick(a, mp3);
        // getText returns a CharSequence, so the expected description is compared with
        // contentEquals rather than equals.
        assertTrue(StandIn.clockUntil(() -> OftenUtils.getFileStateDesc(Constant.FILE_ERROR).contentEquals(((android.widget.TextView) a.findViewById(R.id.tv_state)).getText()), 500, 20000));
    }
}
