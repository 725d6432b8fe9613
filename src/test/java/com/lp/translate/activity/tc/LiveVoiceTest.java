/*
 * Robolectric tests of the microphone features reached from the home screen: superfine and
 * superfine pro sessions, high precision, voice, dialogue, interview, headset, hot words and
 * caption sharing. setUp signs a user in, grants recording permission and binds a created
 * TcService for the app to use. Each test funds the user through StandIn.backOffice, scripts the
 * microphone with microphoneHears, and walks the screens with home, hub and startSession. It then
 * polls the shared data managers, the screen text, played audio, the database or the server's user
 * record. The microphone source and ShadowAudioTrack listeners are static, and tearDown clears the
 * source after each test.
 */
package com.lp.translate.activity.tc;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.widget.EditText;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.function.AddWordsActivity;
import com.lp.translate.activity.function.HeadsetSelectActivity;
import com.lp.translate.activity.function.HotWordsActivity;
import com.lp.translate.activity.function.InterviewSetActivity;
import com.lp.translate.activity.function.SiSelectActivity;
import com.lp.translate.activity.tc.headset.HeadsetActivity;
import com.lp.translate.activity.tc.high.HighActivity;
import com.lp.translate.activity.tc.service.TcHighService;
import com.lp.translate.activity.tc.service.TcService;
import com.lp.translate.activity.tc.speech.SpeechActivity;
import com.lp.translate.activity.tc.superPro.AiSuperActivity;
import com.lp.translate.activity.tc.translate.SuperActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.greendao.TranslationRecordDao;
import com.lp.translate.greendaoBean.HotWords;
import com.lp.translate.greendaoBean.TranslationRecord;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.tc.AiTranslateDataManager;
import com.lp.translate.utils.tc.TcMicrosoftManager;
import com.lp.translate.utils.tc.TcRecordManager;
import com.lp.translate.utils.tc.TranslateDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import standin.StandInServer;

/**
 * Live voice and the AI interview: a microphone session from the functions tab, with speech made by espeak-ng as
 * what the microphone hears.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVoiceTest {
    /** The microphone runs this many times faster than real time. */
    private static final int SPEED = 8;
    /**
     * The server the user signed in on; the sharing test reads its rooms map.
     */
    private StandInServer server;
    private StandInServer.User user;
    /**
     * TcService bound in setUp for every test; the high precision test binds TcHighService
     * alongside it and destroys that one itself.
     */
    private org.robolectric.android.controller.ServiceController<TcService> service;

    /** The microphone (and what the other apps play) hears these sentences once, a second apart, then quiet; at 16 kHz, 16-bit mono. */
    static void microphoneHears(String... sentences) throws Exception {
        // One second of silence follows each sentence: at 16 kHz, 16-bit mono is 16000 × 2 = 32000
        // bytes a second.
        java.io.ByteArrayOutputStream said = new java.io.ByteArrayOutputStream();
        for (String sentence : sentences) {
            said.write(StandIn.speech(sentence));
            said.write(new byte[32000]);
        }
        byte[] speech = said.toByteArray();
        // One-element array so the anonymous source can advance the read position; reads past the
        // end of the speech get zeros, so the microphone then hears silence for as long as it is
        // read.
        long[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Copies exactly size bytes and always reports size as read, so a read never comes
                // up short, including after the speech has run out.
                for (int i = 0; i < size; i++, at[0]++) data[offset + i] = at[0] < speech.length ? speech[(int) at[0]] : 0;
                try {
                    // Sleeps for the real time the bytes last divided by SPEED, with integer
                    // division: 3200 bytes are 3200 × 1000 / 32000 = 100 ms of audio, slept as 100
                    // / 8 = 12 ms.
                    Thread.sleep(size * 1000L / 32000 / SPEED);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and still returns the filled buffer, so a
                    // stopping session ends its read normally.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    @Before
    public void setUp() {
        server = StandIn.server();
        user = StandIn.signedInUser(server);
        // StandIn.forget is applied to each manager that holds session state between tests in the
        // same process.
        StandIn.forget(TranslateDataManager.class);
        StandIn.forget(AiTranslateDataManager.class);
        StandIn.forget(TcRecordManager.class);
        StandIn.forget(TcMicrosoftManager.class);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the system binds the screen to the recording service
        service = Robolectric.buildService(TcService.class).create();
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), TcService.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        // the test's application goes, and its service with the session it may still be recording
        service.destroy();
        ShadowAudioRecord.clearSource();
    }

    /** How many bytes of speech the app has played so far. */
    private static java.util.concurrent.atomic.AtomicInteger spoken() {
        java.util.concurrent.atomic.AtomicInteger spoken = new java.util.concurrent.atomic.AtomicInteger();
        // Each listener registered here counts every array of audio bytes the app plays; 32000
        // bytes is one second at the microphone's format.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> spoken.addAndGet(audio.length));
        return spoken;
    }

    /** The home screen, once it knows the balance. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 3000 ms for the balance fetched at start to be stored above zero, which
        // later screens read.
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        return main;
    }

    /** From the functions tab through this tile of the hub to a started session on its screen. */
    private <T extends android.app.Activity> T startSession(int tile, Class<T> screenClass) {
        SiSelectActivity select = hub(home());
        // the hub lists the superfine price per minute
        assertTrue(StandIn.texts(select.getWindow().getDecorView()).contains("1.0" + select.getString(R.string.point) + "/min"));
        tap(select.findViewById(tile));
        T screen = StandIn.follow(select, screenClass);
        // Gives a slow screen up to 2000 ms to show its start button; the result is not asserted,
        // so a missing button fails at the tap that follows.
        StandIn.idleUntil(() -> screen.findViewById(R.id.start) != null, 2000);
        tap(screen.findViewById(R.id.start));
        return screen;
    }


    /** The title of the screen's page with this name. */
    private static android.view.View page(android.app.Activity screen, String name) {
        java.util.ArrayList<android.view.View> titles = new java.util.ArrayList<>();
        // findViewsWithText matches any title whose text contains name, ignoring case; get(0)
        // throws when no title under mid_title matches.
        screen.findViewById(R.id.mid_title).findViewsWithText(titles, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        return titles.get(0);
    }

    /** Whether a view with this id shows, with a size, on the screen's laid-out window. */
    private static boolean shownWithRoom(android.app.Activity screen, int id) {
        // Walks the whole view tree depth first instead of using findViewById, because that
        // returns only the first view with the id, while list rows can repeat an id and only some
        // of them may have room.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(screen.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            android.view.View v = views.pop();
            if (v.getId() == id && StandIn.hasRoom(v)) return true;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.push(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    private static TranslationRecord saved(String name) {
        TranslationRecordDao dao = MyApplication.getDaoSession().getTranslationRecordDao();
        // unique returns null when no record has this name, which the save wait polls for, and
        // throws if more than one has it.
        return dao.queryBuilder().where(TranslationRecordDao.Properties.Name.eq(name)).unique();
    }

    @Test
    public void speechIsTranscribedAndTranslatedBilledEveryNineSecondsAndSavedUnderItsName() throws Exception {
        // Ten points covers the nine-second charges this session runs up.
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        microphoneHears("please call the hotel tonight", "see you tomorrow");
        SuperActivity screen = startSession(R.id.lin_superfine, SuperActivity.class);
        TranslateDataManager lines = TranslateDataManager.getInstance();
        // Waits up to 20 seconds for both sentences to come back as lines whose translation ends
        // in "] " plus their text.
        assertTrue(StandIn.idleUntil(() -> StandIn.snapshot(lines.getList()).stream().filter(l -> !l.getText().isEmpty()
                && l.getTranslatedText().endsWith("] " + l.getText())).count() >= 2, 20000));
        // with no language picked, the screen says English to Chinese, and its page shows each line put into Chinese
        String said = lines.getList().get(0).getText();
        String next = lines.getList().get(1).getText();
        assertTrue(StandIn.idleUntil(() -> StandIn.onScreen(screen).containsAll(java.util.List.of(screen.getString(R.string.english),
                screen.getString(R.string.chinese), said, "[zh-Hans] " + said, next, "[zh-Hans] " + next)), 3000));
        // a label and a photo on the line being said show on the page
        tap(screen.findViewById(R.id.ig_label));
        Dialog label = ShadowDialog.getLatestDialog();
        ((EditText) label.findViewById(R.id.ed_content)).setText("hotel");
        tap(label.findViewById(R.id.tv_record));
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        StandIn.forgetFileRoots();
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // photo intent the app starts resolves to something.
        ComponentName cameraApp = new ComponentName("camera", "camera.Shoot");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(cameraApp);
        android.content.IntentFilter shoots = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        shoots.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(cameraApp, shoots);
        tap(screen.findViewById(R.id.ig_remark));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // Nothing writes the photo, so a 40 × 30 JPEG is written by the test at the private
        // picFilePath the screen chose, before RESULT_OK is returned with no data.
        java.lang.reflect.Field photoPath = SuperActivity.class.getDeclaredField("picFilePath");
        photoPath.setAccessible(true);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new File((String) photoPath.get(screen)));
        shadowOf(screen).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(StandIn.clockUntil(() -> shownWithRoom(screen, R.id.item_label) && shownWithRoom(screen, R.id.item_ig), 50, 3000));
        // Billing is checked while the session still runs: any charge moves the balance below 10
        // within 10 seconds.
        assertTrue(StandIn.idleUntil(() -> user.balance < 10, 10000));

        tap(screen.findViewById(R.id.ig_stop));
        Dialog stop = ShadowDialog.getLatestDialog();
        ((EditText) stop.findViewById(R.id.ed_title)).setText("Hotel call");
        // Creating the record with a title saves the session; the record's JSON must hold the
        // first line said, and its file must exceed 32000 bytes, the size of one second of
        // microphone audio.
        tap(stop.findViewById(R.id.tv_create));
        assertTrue(StandIn.idleUntil(() -> saved("Hotel call") != null, 5000));
        TranslationRecord record = saved("Hotel call");
        assertTrue(record.getRecordJson(), record.getRecordJson().contains(said));
        assertTrue(new File(record.getFilePath()).length() > 32000);
        // the session's bill is closed and listed with the points it took
        @SuppressWarnings("unchecked")
        Map<String, Object> charge = (Map<String, Object>) user.charges.get(user.charges.size() - 1);
        // At least one full nine-second period was billed; the balance equals 10 minus this one
        // charge's consumptionPoint, so the points must all have gone through this charge.
        assertTrue((int) charge.get("duration") >= 9);
        assertEquals(10 - Double.parseDouble((String) charge.get("consumptionPoint")), user.balance, 0.001);
        // and the spending list shows it
        com.lp.translate.activity.mine.ConsumeRecordActivity spent = Robolectric.buildActivity(com.lp.translate.activity.mine.ConsumeRecordActivity.class).setup().get();
        // The spending list shows the same consumptionPoint string with a leading minus.
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(spent).contains("-" + charge.get("consumptionPoint")), 50, 3000));
    }

    @Test
    public void aRefusedChargeStopsTheSessionSavesWhatWasSaidAndShowsTheBalanceTips() throws Exception {
        // enough for one nine-second charge, not for the second
        StandIn.backOffice("balance", "user", user.id, "points", 0.2);
        // One short sentence: the first charge of 0.15 leaves 0.2 − 0.15 = 0.05, and the second
        // would need 0.15 more than that.
        microphoneHears("good morning");
        SuperActivity screen = startSession(R.id.lin_superfine, SuperActivity.class);
        String tipsText = screen.getString(R.string.balance_tips);
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && StandIn.texts(d.getWindow().getDecorView()).contains(tipsText)), 30000));
        assertEquals(0.05, user.balance, 0.001);
        // One charge, one saved record, and a start button that is enabled again and no longer
        // selected show that the session stopped and was saved.
        assertEquals(1, user.charges.size());
        assertEquals(1, MyApplication.getDaoSession().getTranslationRecordDao().count());
        assertTrue(screen.findViewById(R.id.start).isEnabled() && !screen.findViewById(R.id.start).isSelected());
    }

    @Test
    public void superfineProPolishesEachSentenceWithAi() throws Exception {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        microphoneHears("please call the hotel tonight", "see you tomorrow");
        AiSuperActivity screen = startSession(R.id.lin_superfine_pro, AiSuperActivity.class);
        AiTranslateDataManager lines = AiTranslateDataManager.getInstance();
        // Each polished line is the text capitalised with a full stop after a language tag, e.g.
        // "please call the hotel tonight" becomes "] Please call the hotel tonight."; the length
        // check keeps charAt(0) and substring(1) off empty text.
        assertTrue(StandIn.idleUntil(() -> StandIn.snapshot(lines.getList()).stream().filter(l -> l.getText().length() > 1
                && l.getTranslatedText().endsWith("] " + Character.toUpperCase(l.getText().charAt(0)) + l.getText().substring(1) + ".")).count() >= 2, 20000));
        // the polished lines replace the first ones on the page (the list redraws on the next frames)
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(screen).containsAll(java.util.List.of(lines.getList().get(0).getTranslatedText(),
                lines.getList().get(1).getTranslatedText())), 50, 3000));
    }

    @Test
    public void voiceTileTranscribesWhatIsSaid() throws Exception {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        microphoneHears("good morning");
        MainActivity main = home();
        // Entry 2 of the functions list; the next line requires it to open SpeechActivity.
        StandIn.tap(main.findViewById(R.id.function_recycle), 2);
        SpeechActivity screen = StandIn.follow(main, SpeechActivity.class);
        tap(screen.findViewById(R.id.start));
        assertTrue(StandIn.idleUntil(() -> StandIn.snapshot(TranslateDataManager.getInstance().getList()).stream().anyMatch(l -> !l.getText().isEmpty()), 20000));
    }

    @Test
    public void dialogueSpeaksEachTranslatedSentenceAloud() throws Exception {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The byte counter is registered before the session starts, so every sound played by the
        // dialogue screen is counted.
        java.util.concurrent.atomic.AtomicInteger spoken = spoken();
        microphoneHears("good morning");
        MainActivity main = home();
        tap(main.findViewById(R.id.lin_double));
        // the screen's wave never stops moving: frames run only as the clock moves on (clockUntil)
        ShadowChoreographer.setPaused(true);
        BilingualActivity screen = StandIn.follow(main, BilingualActivity.class);
        // Screens can only be tapped once attached, and with frames paused that needs the clock
        // moved on; the result is not asserted.
        StandIn.clockUntil(() -> screen.findViewById(R.id.start).isAttachedToWindow(), 20, 1000);
        tap(screen.findViewById(R.id.start));
        assertTrue(StandIn.clockUntil(() -> StandIn.snapshot(TranslateDataManager.getInstance().getList()).stream()
                .anyMatch(l -> !l.getText().isEmpty() && l.getTranslatedText().endsWith("] " + l.getText())), 50, 20000));
        NewTranslateBean line = TranslateDataManager.getInstance().getList().get(0);
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(screen).containsAll(java.util.List.of(line.getText(), line.getTranslatedText())), 50, 3000));
        // a second of speech at least
        assertTrue(StandIn.clockUntil(() -> spoken.get() > 32000, 50, 20000));
    }

    @Test
    public void interviewAnswersEachQuestionHeardWithAi() throws Exception {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        microphoneHears("what is your greatest strength");
        MainActivity main = home();
        // Entry 1 of the functions list; the next line requires it to open InterviewSetActivity.
        StandIn.tap(main.findViewById(R.id.function_recycle), 1);
        InterviewSetActivity set = StandIn.follow(main, InterviewSetActivity.class);
        ((EditText) set.findViewById(R.id.ed_post)).setText("Engineer");
        tap(set.findViewById(R.id.tv_auto));
        tap(set.findViewById(R.id.start));
        InterviewActivity screen = StandIn.follow(set, InterviewActivity.class);
        tap(screen.findViewById(R.id.bt_start));
        // each answer shows as "<number>:<answer>", for the post the settings name
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(screen).stream().anyMatch(t -> t.matches("\\d+:As a Engineer: You asked: .+")), 50, 20000));
    }

    /** The simultaneous interpretation hub, opened from the functions tab. */
    private static SiSelectActivity hub(MainActivity main) {
        tap(main.findViewById(R.id.lin_simultaneous_interpretation));
        // Waits up to 3000 ms for the tile to start any activity, then requires it to be the hub.
        assertTrue(StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 3000));
        return StandIn.follow(main, SiSelectActivity.class);
    }

    @Test
    public void hotWordsNeedMembershipAndAreKeptForTheUser() {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        SiSelectActivity select = hub(home());
        tap(select.findViewById(R.id.tv_hot));
        // Without a membership, the hot words button only shows a dialog with the open_vip_tips
        // text.
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(select.getString(R.string.open_vip_tips)));

        StandIn.backOffice("member", "user", user.id, "level", 2, "days", 30);
        // A fresh home screen is needed for the new membership level 2 to be fetched and stored
        // before the hub is opened again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0) == 2, 3000));
        select = hub(main);
        tap(select.findViewById(R.id.tv_hot));
        HotWordsActivity words = StandIn.follow(select, HotWordsActivity.class);
        tap(words.findViewById(R.id.header_right));
        AddWordsActivity add = StandIn.follow(words, AddWordsActivity.class);
        ((EditText) add.findViewById(R.id.ed_content)).setText("Lumiere");
        tap(add.findViewById(R.id.tv_add));
        // The test expects the added word to be the first row in the hot words table, stored with
        // the signed-in user's id as a string.
        HotWords word = MyApplication.getDaoSession().getHotWordsDao().loadAll().get(0);
        assertEquals("Lumiere", word.getContent());
        assertEquals(String.valueOf(user.id), word.getUserId());
    }

    @Test
    public void highPrecisionIsRecognisedByTheServerOverItsSocket() throws Exception {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        // This test binds TcHighService itself and destroys it in finally, since tearDown only
        // destroys TcService.
        org.robolectric.android.controller.ServiceController<TcHighService> high = Robolectric.buildService(TcHighService.class).create();
        shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), TcHighService.class), high.get().onBind(null));
        microphoneHears("please call the hotel tonight");
        try {
            startSession(R.id.lin_high_precision, HighActivity.class);
            assertTrue(StandIn.idleUntil(() -> StandIn.snapshot(TranslateDataManager.getInstance().getList()).stream().anyMatch(l -> !l.getText().isEmpty()
                    && l.getTranslatedText().endsWith("] " + l.getText())), 20000));
        } finally {
            high.destroy();
        }
    }

    @Test
    public void membersShareLiveCaptionsWithTheViewersOfARoom() throws Exception {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        StandIn.backOffice("member", "user", user.id, "level", 2, "days", 30);
        microphoneHears("good morning");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.MONTHLY_LEVEL, 0) == 2, 3000));
        SiSelectActivity select = hub(main);
        tap(select.findViewById(R.id.lin_superfine));
        SuperActivity screen = StandIn.follow(select, SuperActivity.class);
        // Sharing is started from its own page without starting a session; the button being
        // selected within 5 seconds shows the room is open.
        tap(page(screen, "Share captions"));
        android.view.View share = screen.findViewById(R.id.bt_start);
        tap(share);
        assertTrue(StandIn.idleUntil(share::isSelected, 5000));
        // a viewer joins the room that the share link names
        String room = server.rooms.keySet().iterator().next();
        java.util.List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder().url(com.lp.translate.constants.HttpUrl.RoomWssURL + room).build(),
                new okhttp3.WebSocketListener() {
                    @Override
                    public void onMessage(okhttp3.WebSocket socket, String text) {
                        seen.add(text);
                    }
                });
        // The room must count two sockets: the one held by the app and this viewer's.
        assertTrue(StandIn.idleUntil(() -> server.rooms.get(room).size() == 2, 5000));
        tap(page(screen, "Translate"));
        tap(screen.findViewById(R.id.start));
        // Once translation starts on the other page, the viewer must receive a message with both
        // "original" and "translation" keys within 20 seconds.
        assertTrue(StandIn.idleUntil(() -> seen.stream().anyMatch(m -> m.contains("\"original\"") && m.contains("\"translation\"")), 20000));
    }

    @Test
    public void headsetTranslationSpeaksEachSentenceIntoTheEarphone() throws Exception {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        java.util.concurrent.atomic.AtomicInteger spoken = spoken();
        microphoneHears("good morning");
        // Called only so the balance is fetched and stored before the headset screen opens.
        home();
        // no tile leads here: the screen is started directly, as its manifest entry allows
        HeadsetSelectActivity select = Robolectric.buildActivity(HeadsetSelectActivity.class).setup().get();
        tap(select.findViewById(R.id.lin_headset));
        HeadsetActivity screen = StandIn.follow(select, HeadsetActivity.class);
        tap(screen.findViewById(R.id.start));
        // More than 32000 bytes, a second of audio at the microphone's format, must be played
        // within 20 seconds.
        assertTrue(StandIn.idleUntil(() -> spoken.get() > 32000, 20000));
    }
}
