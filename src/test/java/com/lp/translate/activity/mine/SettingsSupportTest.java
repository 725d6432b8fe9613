/*
 * Covers start-up routing, the update dialog, the AI chat screens and AI float, and the settings,
 * language, line, cache, feedback, contact, help and customer service pages. Each test drives
 * freshly built activities against StandInServer. setUp only writes preferences. Tests that need
 * an account call signIn, and those that spend first credit points through StandIn.backOffice,
 * often running MainActivity so the stored BALANCE follows. tearDown puts back the version,
 * marketPage and eiisysCloud back-office values that tests change, and dismisses AiFloat, so later
 * tests start from those values.
 */
package com.lp.translate.activity.mine;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.weblibrary.Manager.ChatActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.AiActivity;
import com.lp.translate.activity.basic.AiChatActivity;
import com.lp.translate.activity.basic.GuideRechargeActivity;
import com.lp.translate.activity.basic.InitialChargeActivity;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.mine.study.PlayActivity;
import com.lp.translate.base.BaseWebActivity;
import com.lp.translate.constants.Constant;
import com.lp.translate.constants.HttpUrl;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import standin.StandInServer;

/**
 * Start-up pages and pop-ups, the update, the AI float, and the
 * settings and support screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSupportTest {
    /**
     * One per test; its requests, files, reports and feedback collections are what the tests
     * check.
     */
    private StandInServer server;
    /**
     * Null until signIn runs; only tests that call it touch the user.
     */
    private StandInServer.User user;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.deviceId();
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        // The AI float stays off unless a test turns IsOpenAi on itself.
        SpUtils.saveValue(false, SpConstants.IsOpenAi);
    }

    @After
    public void tearDown() {
        // Version code 280, whose notes call it the newest, is restored after the update test
        // raised it to 290.
        StandIn.backOffice("version", "code", 280, "notes", "<p>The version in use is the newest.</p>");
        StandIn.backOffice("config", "name", "marketPage", "value", 1);
        // eiisysCloud goes back to 0 after the customer service test set it to 1.
        StandIn.backOffice("config", "name", "eiisysCloud", "value", 0);
        EasyFloat.dismiss("AiFloat");
    }

    private void signIn() {
        // A fresh user per call, signed in through StandIn so the next MainActivity sees an
        // account.
        user = server.newUser();
        StandIn.signIn(server, user);
    }


    private static Dialog dialogWith(int id) {
        // Waits until the latest dialog holds the view id. The wait's result is not checked, so
        // after 3000 the latest dialog is returned either way.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null, 3000);
        return ShadowDialog.getLatestDialog();
    }

    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_mine));
        // tv_set is in the mine tab, so its presence shows the tab's views are attached before
        // callers tap tv_language and similar entries.
        StandIn.idleUntil(() -> main.findViewById(R.id.tv_set) != null, 1000);
        return main;
    }

    @Test
    public void guestsSeeTheGuideAndNewBuyersTheOffer() {
        // IS_SHOW_BACK true with no signed-in user makes MainActivity go on to
        // GuideRechargeActivity.
        SpUtils.saveValue(true, SpConstants.IS_SHOW_BACK);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.follow(guest, GuideRechargeActivity.class);

        // With the flag off and a signed-in account, MainActivity shows an offer dialog. Its ig
        // image opens InitialChargeActivity with id "1".
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog offer = dialogWith(R.id.ig);
        tap(offer.findViewById(R.id.ig));
        InitialChargeActivity charge = StandIn.follow(main, InitialChargeActivity.class);
        assertEquals("1", charge.getIntent().getStringExtra("id"));
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        // Version code 290 in the back office, above the 280 that tearDown restores, is what makes
        // MainActivity show the update dialog.
        StandIn.backOffice("version", "code", 290, "notes", "<p>Faster live translation.</p>");
        // as on a phone, the public Download folder lies inside the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File(Constant.DOWNLOAD_APP_PATH).getParentFile().toPath());
        // The install permission is granted before MainActivity is built, so pressing
        // express_setup can go on to the installer intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.REQUEST_INSTALL_PACKAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog update = dialogWith(R.id.update_now);
        // the back office's notes on this version
        assertTrue(StandIn.texts(update.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Faster live translation.")));
        tap(update.findViewById(R.id.update_now));
        android.widget.TextView title = update.findViewById(R.id.title);
        // The title switches to update_success once the download is complete, and only then is
        // express_setup tapped.
        assertTrue(StandIn.idleUntil(() -> main.getString(R.string.update_success).contentEquals(title.getText()), 5000));
        tap(update.findViewById(R.id.express_setup));

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below takes
        // the same ACTION_VIEW intent to check its type and its FileProvider authority.
        assertTrue(StandIn.idleUntil(() -> {
            Intent i = shadowOf(main).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        }, 5000));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lp.translate.fileprovider", install.getData().getAuthority());
        // The package is saved in DOWNLOAD_APP_PATH under app_name plus .apk and must be
        // non-empty.
        assertTrue(new File(Constant.DOWNLOAD_APP_PATH, main.getString(R.string.app_name) + ".apk").length() > 0);
    }

    @Test
    public void olderAiScreenStreamsTheAnswerToTheQuestionAsked() {
        signIn();
        // One point is credited; the older AI screen is built straight from its class.
        StandIn.backOffice("balance", "user", user.id, "points", 1);
        // reached only through its manifest entry
        AiActivity ai = Robolectric.buildActivity(AiActivity.class).setup().get();
        ((EditText) ai.findViewById(R.id.ed_content)).setText("Where is the museum?");
        tap(ai.findViewById(R.id.igb_send));
        // Send is disabled while the answer streams and enabled again when it ends, which marks
        // the stream as finished before the list is read.
        assertFalse(ai.findViewById(R.id.igb_send).isEnabled());
        assertTrue(StandIn.idleUntil(() -> ai.findViewById(R.id.igb_send).isEnabled(), 5000));
        RecyclerView list = ai.findViewById(R.id.recycle_ai);
        // each streamed piece keeps the space that ends its word
        java.util.List<String> shown = StandIn.shownIn(list);
        // The reply must show as one whole line, so the streamed pieces were joined with their
        // spaces kept.
        assertTrue(shown.toString(), shown.contains("You asked: Where is the museum?"));
    }

    @Test
    public void aiChatAnswersAboutAnAttachedFileAndTheAnswerCanBeReported() throws Exception {
        signIn();
        StandIn.backOffice("balance", "user", user.id, "points", 1);
        StandIn.forgetFileRoots();
        // The storage permission and a MainActivity run, which loads the credited balance into
        // BALANCE, both come before the chat screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        AiChatActivity chat = Robolectric.buildActivity(AiChatActivity.class).setup().get();
        tap(chat.findViewById(R.id.ig_add));
        // The attach menu is a PopupWindow, reached through the application shadow. lin_file
        // starts a picker for result, and the test answers that intent directly.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_file));
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File pdf = new File(chat.getFilesDir(), "menu.pdf");
        // The file starts with a PDF header and is handed back as a content URI from the app's
        // FileProvider authority, as a picker would return it.
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 soup".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        shadowOf(chat).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().setData(androidx.core.content.FileProvider.getUriForFile(chat, "com.lp.translate.fileprovider", pdf)));
        // the file goes to the object store, and its link with the question
        assertTrue(StandIn.idleUntil(() -> server.files.keySet().stream().anyMatch(k -> k.endsWith("-menu.pdf")), 5000));
        // ig_add is enabled again once the upload is finished, and only then is the question sent.
        assertTrue(StandIn.idleUntil(() -> chat.findViewById(R.id.ig_add).isEnabled(), 3000));
        ((EditText) chat.findViewById(R.id.ed_content)).setText("What is on it?");
        tap(chat.findViewById(R.id.igb_send));
        // Records of type 2 hold answers. The expected answer echoes the question followed by
        // "about menu.pdf".
        com.lp.translate.greendao.AiChatRecordDao records = com.lp.translate.base.MyApplication.getDaoSession().getAiChatRecordDao();
        assertTrue(StandIn.idleUntil(() -> records.loadAll().stream()
                .anyMatch(r -> r.getType() == 2 && r.getMessage().equals("You asked: What is on it? about menu.pdf")), 5000));

        // the page reports the answer through the app's bridge
        com.lp.translate.greendaoBean.AiChatRecord answer = records.loadAll().stream().filter(r -> r.getType() == 2).findFirst().get();
        ((com.lp.translate.utils.aiChat.WebViewManager) shadowOf((WebView) chat.findViewById(R.id.webView)).getJavascriptInterface("Android"))
                .reportMessage(String.valueOf(answer.getIdLong()));
        // Passing the answer record's id to the bridge's reportMessage opens the report dialog.
        // The single report the server receives must carry the answer text and the reason typed.
        Dialog report = dialogWith(R.id.tv_submit);
        ((EditText) report.findViewById(R.id.ed_content)).setText("Made up");
        tap(report.findViewById(R.id.tv_submit));
        assertTrue(StandIn.idleUntil(() -> server.reports.size() == 1, 3000));
        assertTrue(server.reports.get(0), server.reports.get(0).contains("about menu.pdf") && server.reports.get(0).contains("Made up"));

        // a record attached to a question goes as its transcript's PDF
        StandIn.backOffice("balance", "user", user.id, "points", 1);
        // A SuperType transcript with a single line. Choosing it in the record list uploads a PDF
        // whose name ends with the record's first constructor value.
        com.lp.translate.base.MyApplication.getDaoSession().getTranslationRecordDao().insert(new com.lp.translate.greendaoBean.TranslationRecord(1765800000000L, "00:04",
                "Meeting", Constant.SuperType, "[{\"id\":1,\"text\":\"good morning\",\"translatedText\":\"[zh] good morning\",\"starTime\":0,"
                + "\"endTime\":1000,\"textType\":1,\"labelBeanList\":[],\"picList\":[]}]", "", "", ""));
        // A new AiChatActivity is built so its record list reads the record inserted just before.
        AiChatActivity again = Robolectric.buildActivity(AiChatActivity.class).setup().get();
        tap(again.findViewById(R.id.ig_add));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_record));
        androidx.recyclerview.widget.RecyclerView recordList = again.findViewById(R.id.recycle_record);
        assertTrue(StandIn.idleUntil(() -> recordList.getAdapter().getItemCount() == 1, 3000));
        StandIn.tap(recordList, 0);
        // The 10000 limit covers building the transcript PDF as well as uploading it.
        assertTrue(StandIn.idleUntil(() -> again.findViewById(R.id.ig_add).isEnabled()
                && server.files.keySet().stream().anyMatch(k -> k.endsWith("1765800000000.pdf")), 10000));
        ((EditText) again.findViewById(R.id.ed_content)).setText("What was said?");
        tap(again.findViewById(R.id.igb_send));
        assertTrue(StandIn.idleUntil(() -> records.loadAll().stream()
                .anyMatch(r -> r.getType() == 2 && r.getMessage().startsWith("You asked: What was said? about ") && r.getMessage().endsWith("1765800000000.pdf")), 5000));
    }

    @Test
    public void aiFloatOpensChatThatAnswersWhileTheBalanceLastsAndSettingsTurnItOff() {
        signIn();
        StandIn.backOffice("balance", "user", user.id, "points", 1);
        // Overlay drawing and IsOpenAi are both enabled before MainActivity is built, which then
        // shows AiFloat.
        ShadowSettings.setCanDrawOverlays(true);
        SpUtils.saveValue(true, SpConstants.IsOpenAi);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> EasyFloat.isShow("AiFloat") && SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        // the float is an overlay window: find its view through the window manager
        android.view.View fl = null;
        // Same search as a window-manager lookup, but the loop does not stop, so the last matching
        // root wins.
        for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(main.getWindowManager())).getViews()) {
            if (v.findViewById(R.id.fl_ai) != null) fl = v.findViewById(R.id.fl_ai);
        }
        assertNotNull(fl);
        tap(fl);
        AiChatActivity chat = StandIn.follow(main, AiChatActivity.class);
        // the answer streams in and is kept; the next question finds the balance spent
        com.lp.translate.greendao.AiChatRecordDao records = com.lp.translate.base.MyApplication.getDaoSession().getAiChatRecordDao();
        ((EditText) chat.findViewById(R.id.ed_content)).setText("How far is the station?");
        tap(chat.findViewById(R.id.igb_send));
        assertTrue(StandIn.idleUntil(() -> records.loadAll().stream()
                .anyMatch(r -> r.getType() == 2 && r.getMessage().equals("You asked: How far is the station?")), 5000));
        // One point buys one answer, so the user's server balance is exactly 0 afterwards.
        assertEquals(0, user.balance, 0);
        // a new session (from the session list) keeps this chat under a title of its first words
        tap(chat.findViewById(R.id.header_right));
        // bt_add_record starts a new session. The earlier chat is kept in AiSessionDao under its
        // first question as the title.
        tap(chat.findViewById(R.id.bt_add_record));
        assertTrue(StandIn.idleUntil(() -> com.lp.translate.base.MyApplication.getDaoSession().getAiSessionDao().loadAll().stream()
                .anyMatch(a -> a.getAiName().equals("How far is the station?")), 3000));
        ((EditText) chat.findViewById(R.id.ed_content)).setText("And back?");
        tap(chat.findViewById(R.id.igb_send));
        // With nothing left, the next question shows balance_tips, and send stays enabled because
        // no answer is streaming.
        Dialog tips = dialogWith(R.id.tv_right);
        assertTrue(StandIn.texts(tips.getWindow().getDecorView()).contains(chat.getString(R.string.balance_tips)));
        assertTrue(chat.findViewById(R.id.igb_send).isEnabled());

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // ai_off stores IsOpenAi false and hides the float. Reading with a true default makes a
        // missing key fail the check.
        tap(set.findViewById(R.id.ai_off));
        StandIn.idleUntil(() -> !EasyFloat.isShow("AiFloat"), 2000);
        assertFalse(SpUtils.getValue(SpConstants.IsOpenAi, true));
        assertFalse(EasyFloat.isShow("AiFloat"));
    }

    @Test
    public void appLanguageRestartsHomeAndGoesWithRequests() {
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tv_language));
        SystemLanguageActivity languages = StandIn.follow(main, SystemLanguageActivity.class);
        RecyclerView list = languages.findViewById(R.id.recycle);
        // Item 3 stores 3 in LANGUAGE_TYPE, and the language screen then restarts MainActivity.
        StandIn.tap(list, 3);
        assertEquals(3, SpUtils.getValue(SpConstants.LANGUAGE_TYPE, 0));
        MainActivity restarted = StandIn.follow(languages, MainActivity.class);
        // Requests are cleared after the restart so only later ones count. Each poll streams over
        // a copy, since the app may still be adding requests while the list is read.
        server.requests.clear();
        tap(restarted.findViewById(R.id.rb_mine));
        Robolectric.buildActivity(MainActivity.class).setup();
        // A request ending in lan=3 shows that the chosen language goes with the requests.
        assertTrue(StandIn.idleUntil(() -> new ArrayList<>(server.requests).stream().anyMatch(r -> r.endsWith("lan=3")), 3000));
    }

    @Test
    public void aChosenLineCarriesTheRequests() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.tv_select_node));
        LineActivity line = StandIn.follow(set, LineActivity.class);
        // lin_backup_1 stores Backup1Url as BaseUrl, so the next MainActivity's requests go under
        // /backup1/api/.
        tap(line.findViewById(R.id.lin_backup_1));
        assertEquals(HttpUrl.Backup1Url, SpUtils.getValue(SpConstants.BaseUrl, ""));
        server.requests.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StandIn.idleUntil(() -> new ArrayList<>(server.requests).stream().anyMatch(r -> r.contains(" /backup1/api/")), 3000));
        // The test ends back on the automatic line.
        tap(line.findViewById(R.id.lin_auto));
    }

    @Test
    public void clearingTheCacheDeletesItsFiles() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes, enough for the file to exist and count as cache.
            out.write(new byte[4096]);
        }
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.tv_clean_cache));
        // Clearing goes through a confirmation dialog, so its sure button is what deletes old.bin.
        tap(dialogWith(R.id.sure).findViewById(R.id.sure));
        assertTrue(StandIn.idleUntil(() -> !cached.exists(), 3000));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures with real pixels
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        signIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.tv_user_feedback));
        FeedbackActivity feedback = StandIn.follow(set, FeedbackActivity.class);
        // An empty submission is refused on the device with feedback_not_null, before any
        // permission or picture is involved.
        tap(feedback.findViewById(R.id.submit));
        assertEquals(feedback.getString(R.string.feedback_not_null), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.CAMERA);
        // the picker ignores a tap that comes too soon after start (as a double tap)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The image and camera permissions are granted and the main looper is moved one second
        // ahead before ig_add is tapped.
        tap(feedback.findViewById(R.id.ig_add));
        File picture = new File(feedback.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A solid red 40×40 PNG. After upload, the decoded picture must still be 40 wide with
            // a red centre pixel (red above 200, green below 60), limits that leave room for JPEG
            // loss.
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            shot.eraseColor(android.graphics.Color.RED);
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the picture picker hands back once the user chose the picture: its file's path
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        LocalMedia media = LocalMedia.generateLocalMedia(picture.getPath(), "image/png");
        media.setRealPath(picture.getPath());
        chosen.add(media);
        // Calling the selector config's result listener hands the chosen list to the feedback
        // screen as the picker would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);

        ((EditText) feedback.findViewById(R.id.ed_content)).setText("The caption is late");
        ((EditText) feedback.findViewById(R.id.ed_contact)).setText("5550100");
        tap(feedback.findViewById(R.id.submit));
        assertTrue(StandIn.idleUntil(() -> !server.feedback.isEmpty(), 5000));
        // The single feedback message holds the content typed. Removing server.url() from its
        // imageUrl gives the key of the uploaded bytes in server.files.
        Map<String, Object> message = server.feedback.get(0);
        assertEquals("The caption is late", message.get("content"));
        // the picture uploaded is the one picked, made smaller as a JPEG
        byte[] uploaded = server.files.get(((String) message.get("imageUrl")).replace(server.url(), ""));
        android.graphics.Bitmap got = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        int pixel = got.getPixel(20, 20);
        assertTrue(got.getWidth() == 40 && android.graphics.Color.red(pixel) > 200 && android.graphics.Color.green(pixel) < 60);
    }

    @Test
    public void businessContactIsCopiedAndHelpPagesLoad() {
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tv_business_cooperation));
        BaseContactActivity contact = StandIn.follow(main, BaseContactActivity.class);
        RecyclerView business = contact.findViewById(R.id.business_recycle);
        // The contact list holds one row, and tapping it puts that contact on the clipboard as
        // plain text.
        assertTrue(StandIn.idleUntil(() -> business.getAdapter().getItemCount() == 1, 3000));
        StandIn.tap(business, 0);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("business@translate.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(main.findViewById(R.id.tv_help));
        BaseWebActivity help = StandIn.follow(main, BaseWebActivity.class);
        WebView web = help.findViewById(R.id.web_view);
        // The help entry opens BaseWebActivity, whose WebView must have loaded HttpUrl.MineHelp.
        assertEquals(HttpUrl.MineHelp, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void customerServiceChatOpensWhenTheServerSaysSo() {
        signIn();
        // eiisysCloud 1 in the back office makes the app store CUSTOMER_MODEL true. Only after
        // that does the study page's share entry open ChatActivity; tearDown sets the value back
        // to 0.
        StandIn.backOffice("config", "name", "eiisysCloud", "value", 1);
        MainActivity main = mineTab();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.CUSTOMER_MODEL, false), 3000));
        tap(main.findViewById(R.id.tv_study));
        PlayActivity play = StandIn.follow(main, PlayActivity.class);
        tap(play.findViewById(R.id.tv_share));
        StandIn.follow(play, ChatActivity.class);
    }
}
