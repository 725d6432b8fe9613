/*
 * Before each test, setUp builds one local record the way the translation screen fills
 * TranslateDataManager: two lines, a photo on the first, and a four-second silent WAV. It waits
 * until the DAO holds that record before any test starts. Tests then drive the main screen's
 * history list and the detail activities opened from it, checking the UI against the DAO, the
 * server's cloud records and the exported files. The user field is set by uploadAsMember and read
 * later by the lambdas in the cloud tests, so it must be assigned before those lambdas run.
 */
package com.lp.translate.fragment;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.mine.SetActivity;
import com.lp.translate.activity.tc.history.BilingualHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.CloudHistoryDetailsActivity;
import com.lp.translate.activity.tc.history.HistoryDetailsActivity;
import com.lp.translate.activity.tc.history.LocalHistoryDetailsActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.WavFileWriter;
import com.lp.translate.utils.tc.TranslateDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.lp.translate.DeviceMediaStore;

import standin.StandInServer;

import java.io.File;
import java.math.BigInteger;

/**
 * The history list, local (rename, delete) and in the cloud; a record's details
 * (current, older with timing file, dialogue) with playback; its export; its upload to the cloud
 * and details from there; recovery from the old database.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The current database's record DAO. Tests read it to check what the UI did, and insert into
     * it to add records of other kinds.
     */
    private TranslationRecordDao dao;
    /**
     * The id under which setUp saves its record. The detail screens are opened with it as the "id"
     * extra, and the AI summary is stored under it too.
     */
    private long recordId;
    /**
     * The signed-in account's id as a string, compared with equals against each cloud record's
     * userId.
     */
    private String user;

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.deviceId();
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        dao = MyApplication.getDaoSession().getTranslationRecordDao();
        // a record stored as a live translation stores it: lines, then the history with its audio
        File wav = new File(MyApplication.getInstance().getFilesDir(), "rec.wav");
        // The WAV holds 32000 × 4 zero bytes at 16000 Hz, mono, 16-bit. That is 16000 samples × 2
        // bytes = 32000 bytes a second, so four seconds of silence, matching the 4000 ms given to
        // saveHistory and the "00:04" totals checked later.
        WavFileWriter.writeWavFile(wav.getPath(), new byte[32000 * 4], 16000, 1, 16);
        recordId = 1765800000000L;
        StandIn.forget(TranslateDataManager.class);
        StandIn.forgetFileRoots();
        // The monitor is stopped before its class and the upload manager's are passed to
        // StandIn.forget, like the data manager's above, and before getInstance is called again
        // below.
        com.lp.translate.utils.cloud.UploadMonitorManager.getInstance().stop();
        StandIn.forget(com.lp.translate.utils.cloud.UploadMonitorManager.class);
        StandIn.forget(com.lp.translate.utils.cloud.CloudUploadManager.class);
        TranslateDataManager data = TranslateDataManager.getInstance();
        // The record's type decides which details screen opens. This SuperType record opens
        // LocalHistoryDetailsActivity, while the DialogueType record in the dialogue test opens
        // the bilingual one.
        data.setDefaultData(Constant.SuperType, SpConstants.WR_SUPER);
        // The first line is at 1000 ms and the second, added after the photo, at 3000 ms. Both
        // carry the record id, name and WAV path given to saveHistory.
        data.addMiddleData(BigInteger.ONE, "good morning", "[zh] good morning", recordId, "Meeting", wav.getPath(), 1000, true);
        // a photo marked on the first line, once it is there
        assertTrue(StandIn.idleUntil(() -> data.getList().size() == 1, 3000));
        File photo = new File(wav.getParent(), "photo.jpg");
        try {
            // A blank 40 × 30 RGB image written as a real JPEG, so the photo list has a decodable
            // file. The IOException is rethrown unchecked because setUp declares no exceptions.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        data.addPhoto(photo.getPath());
        data.addMiddleData(BigInteger.TEN, "see you", "[zh] see you", recordId, "Meeting", wav.getPath(), 3000, true);
        data.saveHistory(recordId, "Meeting", wav.getPath(), 4000);
        // Checking that the stored JSON contains the second line ensures the saved record already
        // holds both lines before a test uses it.
        assertTrue(StandIn.idleUntil(() -> dao.load(recordId) != null && dao.load(recordId).getRecordJson().contains("see you"), 3000));
    }

    private RecyclerView historyList(MainActivity main) {
        // Expects only the record made in setUp.
        return historyList(main, 1);
    }

    private RecyclerView historyList(MainActivity main, int records) {
        tap(main.findViewById(R.id.rb_record));
        // The results of these waits are not asserted, so a wrong count surfaces later, as a
        // failing assertion in the test.
        StandIn.idleUntil(() -> main.findViewById(R.id.recycle) != null, 1000);
        RecyclerView list = main.findViewById(R.id.recycle);
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == records, 2000);
        // Idling the main looper lets the list lay out its rows, so
        // findViewHolderForAdapterPosition can return a holder.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void renameAndDeleteFromTheLocalList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = historyList(main);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rename));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.ed_name)).setText("Weekly meeting");
        tap(name.findViewById(R.id.sure));
        // Checked straight after the tap with no wait, so the rename reaches the DAO before the
        // tap returns.
        assertEquals("Weekly meeting", dao.load(recordId).getName());
        // Lets the list rebind before the row at position 0 is looked up again for the delete.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        // tv_right is the confirm button of the dialog that follows delete.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertNull(dao.load(recordId));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void detailsShowTheTranscriptAndPlayTheAudio() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = historyList(main);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Robolectric only records the started intent. The details activity is built from that
        // intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalHistoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        LocalHistoryDetailsActivity details = Robolectric.buildActivity(LocalHistoryDetailsActivity.class, intent).setup().get();
        RecyclerView lines = details.findViewById(R.id.history_recycle);
        // "00:04" is the 4000 ms total from setUp shown as minutes and seconds.
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(details).containsAll(java.util.List.of(
                "good morning", "[zh] good morning", "00:04")), 50, 3000));
        // the photo shows under its line
        assertTrue(StandIn.clockUntil(() -> {
            RecyclerView photos = lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recycle);
            // getGlobalVisibleRect is true only once the nested list is laid out on screen, and a
            // count of 1 is the single photo added in setUp.
            return photos.getGlobalVisibleRect(new android.graphics.Rect()) && photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1;
        }, 50, 3000));
        tap(details.findViewById(R.id.start));
        // The test takes the selected state of the start button as the sign that playback is
        // running.
        assertTrue(StandIn.idleUntil(() -> details.findViewById(R.id.start).isSelected(), 2000));
        assertNotNull(details);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the transcript's pages with real text
    public void anAiSummaryIsMadeFromTheRecordsTranscriptAndKept() {
        StandInServer server = StandIn.server();
        StandInServer.User member = server.newUser();
        // Five points here and four at the end of the test, so making the summary costs one point:
        // 5 → 4.
        StandIn.backOffice("balance", "user", member.id, "points", 5);
        StandIn.signIn(server, member);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the main screen loads the balance, and the summary is requested only after the
        // balance of 5 has been saved.
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) == 5, 3000));
        Intent intent = new Intent(MyApplication.getInstance(), LocalHistoryDetailsActivity.class).putExtra("id", recordId);
        LocalHistoryDetailsActivity details = Robolectric.buildActivity(LocalHistoryDetailsActivity.class, intent).setup().get();
        // Waits for both transcript lines before the summary is asked for.
        StandIn.idleUntil(() -> ((RecyclerView) details.findViewById(R.id.history_recycle)).getAdapter().getItemCount() == 2, 3000);
        // the transcript goes to the object store as a PDF, and the summary of it streams into the result page
        tap(details.findViewById(R.id.lin_summary));
        // The wait is long because the transcript is uploaded as a PDF before the result screen
        // starts.
        assertTrue(StandIn.idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null, 10000));
        com.lp.translate.activity.tc.history.AiResultActivity result = StandIn.follow(details, com.lp.translate.activity.tc.history.AiResultActivity.class);
        // back on the details, the upload's loading no longer covers them, and back leaves them
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.lp.translate.dialog.LoadingDialog && d.isShowing()));
        details.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(details.isFinishing());
        android.webkit.WebView page = result.findViewById(R.id.webView);
        assertEquals(com.lp.translate.constants.HttpUrl.AiResultUrl, shadowOf(page).getLastLoadedUrl());
        com.lp.translate.greendao.AiResultRecordDao results = MyApplication.getDaoSession().getAiResultRecordDao();
        // The summary is stored under the same id as the record it summarises.
        assertTrue(StandIn.idleUntil(() -> results.load(recordId) != null, 20000));
        String summary = results.load(recordId).getAiSummary();
        assertTrue(summary, summary.startsWith("Summary: ") && summary.toLowerCase().contains("morning"));
        // the page's functions got the streamed text
        assertTrue(StandIn.clockUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("receiveContentMessage("), 50, 3000));
        // A delta of 0 demands exactly four points left.
        assertEquals(4, member.balance, 0);
    }

    @Test
    public void anOlderRecordWithTimingFileOpensItsOwnDetails() throws Exception {
        // a record of an older version: sentences in the record, their times in files/Lrc/<id>.txt
        long older = 1700000000000L;
        // Reuses setUp's four-second WAV.
        String wav = dao.load(recordId).getFilePath();
        // The sentences carry no timestamps. Those come from the Lrc file written next, which
        // gives 0 ms and 2000 ms to the two lines.
        dao.insert(new TranslationRecord(older, "00:04", "Older meeting", Constant.SuperType,
                "[{\"text\":\"good evening\",\"translatedText\":\"[zh] good evening\"},{\"text\":\"bye\",\"translatedText\":\"[zh] bye\"}]", wav, "", ""));
        File lrc = new File(MyApplication.getInstance().getFilesDir(), "Lrc/" + older + ".txt");
        lrc.getParentFile().mkdirs();
        java.nio.file.Files.write(lrc.toPath(), "[{\"timestamp\":0,\"originalText\":\"good evening\"},{\"timestamp\":2000,\"originalText\":\"bye\"}]".getBytes());
        // what the device's media framework reads from the four-second recording
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(wav, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(wav),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(4000, 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = historyList(main, 2);
        // The older record, with the smaller id, is expected at position 1. The dialogue test
        // expects its larger id at position 0.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        HistoryDetailsActivity details = Robolectric.buildActivity(HistoryDetailsActivity.class, intent).setup().get();
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.history_recycle)).getAdapter().getItemCount());
        assertEquals("00:04", ((TextView) details.findViewById(R.id.tv_total)).getText().toString());
        tap(details.findViewById(R.id.start));
        // Unlike the local details, selection is checked at once, with no wait.
        assertTrue(details.findViewById(R.id.start).isSelected());
        String pdf = StandIn.exportedPdf(details);
        // In a PDF the page tree's /Count gives its number of pages. The trailing space keeps
        // "/Count 1 " from matching "/Count 10" and larger counts.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 1 "));
    }

    @Test
    public void aDialogueRecordOpensBothSidesOfTheConversation() throws Exception {
        long dialogue = 1765900000000L;
        // One bilingualData entry fills one row in each of the top and bottom lists, and
        // topKeyName is the label checked in tv_t.
        dao.insert(new TranslationRecord(dialogue, "00:04", "Talk", Constant.DialogueType,
                "{\"topKeyName\":\"English\",\"bottomKeyName\":\"Chinese\",\"bilingualData\":[{\"id\":1,\"topText\":\"hello\",\"bottomText\":\"ni hao\"}]}",
                dao.load(recordId).getFilePath(), "", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = historyList(main, 2);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BilingualHistoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        BilingualHistoryDetailsActivity details = Robolectric.buildActivity(BilingualHistoryDetailsActivity.class, intent).setup().get();
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.top_history_recycle)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.bottom_history_recycle)).getAdapter().getItemCount());
        assertTrue(((TextView) details.findViewById(R.id.tv_t)).getText().toString().contains("English"));
        String pdf = StandIn.exportedPdf(details);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 1 "));
    }

    @Test
    public void exportedTextAndWordFilesHoldTheTranscriptAndTheAudioIsShared() throws Exception {
        // The file store is emptied and the provider registered under the "media" authority before
        // any export writes to it.
        DeviceMediaStore.FILES.clear();
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        Intent intent = new Intent(MyApplication.getInstance(), LocalHistoryDetailsActivity.class).putExtra("id", recordId);
        LocalHistoryDetailsActivity details = Robolectric.buildActivity(LocalHistoryDetailsActivity.class, intent).setup().get();
        RecyclerView lines = details.findViewById(R.id.history_recycle);
        assertTrue(StandIn.idleUntil(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2, 3000));

        File txt = StandIn.exported(details, R.id.export_txt, ".txt");
        // The success toast is awaited before the exported file is read.
        assertTrue(StandIn.idleUntil(() -> details.getString(R.string.export_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        String text = new String(java.nio.file.Files.readAllBytes(txt.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(text.contains("good morning") && text.contains("[zh] see you"));

        File docx = StandIn.exported(details, R.id.export_doc, ".docx");
        // Apache POI opens the DOCX and extracts its text. Try-with-resources closes both the
        // extractor and the document.
        try (org.apache.poi.xwpf.usermodel.XWPFDocument doc = new org.apache.poi.xwpf.usermodel.XWPFDocument(new java.io.FileInputStream(docx));
             org.apache.poi.xwpf.extractor.XWPFWordExtractor words = new org.apache.poi.xwpf.extractor.XWPFWordExtractor(doc)) {
            assertTrue(words.getText().contains("see you"));
        }

        // the PDF has the page the transcript took
        String pdf = StandIn.exportedPdf(details);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 1 "));

        // The export button opens a dialog, and export_audio shares the recording instead of
        // writing a transcript.
        tap(details.findViewById(R.id.ig_export));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.export_audio));
        // the recording is handed to WeChat's share screen through the app's file provider
        Intent share = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Constant.wechatPagName, share.getComponent().getPackageName());
        assertEquals("com.lp.translate.fileprovider", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    /** Signs in a new account with these days of monthly membership (none when 0). */
    private static String signIn(StandInServer server, int vipDays) {
        StandInServer.User user = server.newUser();
        // Any positive day count gives level 2 and zero gives level 0. The cloud test later passes
        // -25 days with level 2 to model an ended membership.
        StandIn.backOffice("member", "user", user.id, "level", vipDays > 0 ? 2 : 0, "days", vipDays);
        StandIn.signIn(server, user);
        // Returned as a string because the cloud records' userId is compared with equals against
        // it.
        return String.valueOf(user.id);
    }

    /** A member with five days left (and five points) starts the app and taps the record's upload. */
    private MainActivity uploadAsMember(StandInServer server) {
        // Assigns the field that the cloud tests' lambdas read.
        user = signIn(server, 5);
        StandIn.backOffice("balance", "user", user, "points", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for level 2 to be saved before the details open, since a level-0 account gets the
        // membership tips instead of an upload.
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0) == 2, 3000));
        Intent intent = new Intent(MyApplication.getInstance(), LocalHistoryDetailsActivity.class).putExtra("id", recordId);
        LocalHistoryDetailsActivity local = Robolectric.buildActivity(LocalHistoryDetailsActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> ((RecyclerView) local.findViewById(R.id.history_recycle)).getAdapter().getItemCount() == 2, 3000);
        tap(local.findViewById(R.id.ig_cloud));
        return main;
    }

    @Test
    public void anUploadTheServerCannotStoreIsDroppedLocally() throws Exception {
        StandInServer server = StandIn.server();
        // Opening and closing a FileOutputStream truncates the record's WAV to zero bytes.
        new java.io.FileOutputStream(dao.load(recordId).getFilePath()).close();
        uploadAsMember(server);
        // a recording without sound: the server fails it, and polling drops the local mark
        assertTrue(StandIn.idleUntil(() -> server.cloudRecords.values().stream().anyMatch(r -> r.userId.equals(user) && r.status == 3)
                && MyApplication.getDaoSession().getCloudQueryRecordDao().count() == 0, 10000));
    }

    @Test
    public void aNewAccountIsAskedToBecomeAMemberBeforeUploading() {
        StandInServer server = StandIn.server();
        // This local variable shadows the user field, which stays unset in this test.
        String user = signIn(server, 0);
        Intent intent = new Intent(MyApplication.getInstance(), LocalHistoryDetailsActivity.class).putExtra("id", recordId);
        LocalHistoryDetailsActivity local = Robolectric.buildActivity(LocalHistoryDetailsActivity.class, intent).setup().get();
        tap(local.findViewById(R.id.ig_cloud));
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(local.getString(R.string.open_vip_tips)));
        // The pause gives the app time to send any upload, so that the absence of one checked next
        // means something.
        StandIn.pause(500);
        assertTrue(server.cloudRecords.values().stream().noneMatch(r -> r.userId.equals(user)));
    }

    @Test
    public void aMemberUploadsARecordAndOpensItFromTheCloud() throws Exception {
        StandInServer server = StandIn.server();
        MainActivity main = uploadAsMember(server);
        assertTrue(StandIn.idleUntil(() -> server.cloudRecords.values().stream().anyMatch(r -> r.userId.equals(user) && r.status == 2), 10000));
        // A local mark with status 2 must also exist for this record id.
        assertTrue(StandIn.idleUntil(() -> MyApplication.getDaoSession().getCloudQueryRecordDao().queryBuilder().list().stream()
                .anyMatch(r -> r.getRecordId() == recordId && r.getStatus() == 2), 5000));

        RecyclerView list = historyList(main);
        tap(main.findViewById(R.id.tv_cloud_record));
        // the server's list has come: its record is dated today (the local list stands until then)
        String today = com.lp.translate.utils.DateUtils.getDateToString(System.currentTimeMillis(), com.lp.translate.utils.DateUtils.normalFormat).substring(0, 10);
        // The wait also requires Oss_Info to have been saved.
        assertTrue(StandIn.idleUntil(() -> StandIn.shownIn(list).stream().anyMatch(t -> t.startsWith(today))
                && !SpUtils.getValue(SpConstants.Oss_Info, "").isEmpty(), 5000));
        // a member's cloud copy exports as a PDF
        StandIn.tap(list, 0);
        CloudHistoryDetailsActivity copy = StandIn.follow(main, CloudHistoryDetailsActivity.class);
        assertTrue(StandIn.idleUntil(() -> ((RecyclerView) copy.findViewById(R.id.history_recycle)).getAdapter().getItemCount() == 2, 5000));
        TextView total = copy.findViewById(R.id.tv_total);
        assertTrue(StandIn.idleUntil(() -> "00:04".contentEquals(total.getText()), 5000));
        String pdf = StandIn.exportedPdf(copy);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 1 "));
        // an AI summary made on the cloud copy is pushed to it
        while (shadowOf(copy).getNextStartedActivity() != null) ; // the export's share screen
        tap(copy.findViewById(R.id.lin_summary));
        assertTrue(StandIn.idleUntil(() -> shadowOf(copy).peekNextStartedActivity() != null, 10000));
        StandIn.follow(copy, com.lp.translate.activity.tc.history.AiResultActivity.class);
        // kept is the server's own object, so the lambda sees its record change as the summary is
        // pushed.
        standin.Cloud.Record kept = server.cloudRecords.values().stream().filter(r -> r.userId.equals(user)).findFirst().get();
        assertTrue(StandIn.idleUntil(() -> kept.record.has("summary") && kept.record.get("summary").getAsString().startsWith("Summary:"), 20000));

        // the membership ended 25 days ago: the banner counts the records cleared in 5 days
        StandIn.backOffice("member", "user", user, "level", 2, "days", -25);
        // Switching to the local list and back makes the cloud list load again under the changed
        // membership.
        tap(main.findViewById(R.id.tv_local_record));
        tap(main.findViewById(R.id.tv_cloud_record));
        // tv_tips is found through the list's parent view.
        TextView tips = ((android.view.View) list.getParent()).findViewById(R.id.tv_tips);
        assertTrue(StandIn.idleUntil(() -> tips.getText().toString().contains("[1]") && tips.getText().toString().contains("[5]"), 5000));
        assertEquals(1, list.getAdapter().getItemCount());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("Meeting", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name)).getText().toString());
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudHistoryDetailsActivity.class.getName(), open.getComponent().getClassName());
        CloudHistoryDetailsActivity cloud = Robolectric.buildActivity(CloudHistoryDetailsActivity.class, open).setup().get();
        // an ended membership locks playback: the renewal tips open instead
        tap(cloud.findViewById(R.id.start));
        // Playback stays unselected and a dialog shows instead.
        assertTrue(!cloud.findViewById(R.id.start).isSelected() && ShadowDialog.getLatestDialog().isShowing());

        standin.Cloud.Record stored = server.cloudRecords.values().stream().filter(r -> r.userId.equals(user)).findFirst().get();
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rename));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.ed_name)).setText("Cloud meeting");
        tap(name.findViewById(R.id.sure));
        // the app has its answer when the name dialog closes
        assertTrue(StandIn.idleUntil(() -> stored.record.get("name").getAsString().equals("Cloud meeting") && !name.isShowing(), 3000));
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        // Both the server's store and the list's adapter must lose the record.
        assertTrue(StandIn.idleUntil(() -> server.cloudRecords.values().stream().noneMatch(r -> r.userId.equals(user)) && list.getAdapter().getItemCount() == 0, 3000));
    }

    @Test
    public void recordsOfTheOldDatabaseAreRecoveredFromSettings() {
        TranslationRecord old = dao.load(recordId);
        // The record is moved from getDaoSession's database into getNewDaoSession's, the one the
        // recover action reads from.
        dao.delete(old);
        TranslationRecordDao oldDao = MyApplication.getNewDaoSession().getTranslationRecordDao();
        oldDao.insert(old);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The recover entry is visible while that database holds a record.
        assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.tv_recover).getVisibility());
        tap(settings.findViewById(R.id.tv_recover));
        assertEquals("Meeting", dao.load(recordId).getName());
        assertEquals(0, oldDao.count());
        // The recover entry is hidden once that database is empty.
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.tv_recover).getVisibility());
    }
}
