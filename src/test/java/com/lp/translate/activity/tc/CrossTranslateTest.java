/*
 * Robolectric tests of cross translation, where audio played by other apps is captured after
 * screen capture consent, then recognised, translated and billed. serve creates a capture service
 * and makes app binds reach it. startSession walks from the home screen through the cross hub to a
 * screen whose start asks for consent. consent answers that request. Results are read from the
 * shared TranslateDataManager list, the screen's text and the server user's balance. tearDown
 * destroys the service and clears the audio source that LiveVoiceTest.microphoneHears installs.
 */
package com.lp.translate.activity.tc;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.activity.function.SiCrossSelectActivity;
import com.lp.translate.activity.tc.cross.HighCrossActivity;
import com.lp.translate.activity.tc.cross.SuperCrossActivity;
import com.lp.translate.activity.tc.service.TcCrossHighService;
import com.lp.translate.activity.tc.service.TcCrossService;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.model.NewTranslateBean;
import com.lp.translate.utils.SpUtils;
import com.lp.translate.utils.tc.TcMicrosoftManager;
import com.lp.translate.utils.tc.TcRecordMediaManager;
import com.lp.translate.utils.tc.TranslateDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Cross translation: what another app plays is heard through screen capture consent (the
 * MediaProjection stand-in), recognised, translated and billed as a live session.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossTranslateTest {
    private StandInServer.User user;
    /**
     * Controller of the capture service created by serve; it stays null if a test never calls
     * serve, which is why tearDown checks it.
     */
    private ServiceController<? extends android.app.Service> service;

    @Before
    public void setUp() {
        user = StandIn.signedInUser(StandIn.server());
        StandIn.forget(TranslateDataManager.class);
        StandIn.forget(TcRecordMediaManager.class);
        StandIn.forget(TcMicrosoftManager.class);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        // Every test starts at 10 points, so billing shows as user.balance dropping below 10, and
        // a refused consent as it staying at exactly 10.
        StandIn.backOffice("balance", "user", user.id, "points", 10);
    }

    /** The system binds the screen to its capture service (one at a time: they share the capture and speech managers). */
    private void serve(Class<? extends android.app.Service> serviceClass) {
        service = Robolectric.buildService(serviceClass).create();
        MyApplication app = MyApplication.getInstance();
        // Registers the binder of the service created here for its component, so a bindService
        // from the app for that component is answered with it; onBind gets a null intent.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, serviceClass), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        // Clearing the audio source keeps the next test from hearing this test's sentences.
        if (service != null) service.destroy();
        ShadowAudioRecord.clearSource();
    }

    /** From the functions tab's live video tile through this tile of the hub to the started screen, waiting for consent. */
    private static <T extends Activity> T startSession(int tile, Class<T> screenClass) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 3000 ms for the home screen to store a balance above zero before any tile is
        // tapped.
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        // Entry 4 of the functions list; the next line requires it to lead to
        // SiCrossSelectActivity.
        StandIn.tap(main.findViewById(R.id.function_recycle), 4);
        SiCrossSelectActivity select = StandIn.follow(main, SiCrossSelectActivity.class);
        tap(select.findViewById(tile));
        T screen = StandIn.follow(select, screenClass);
        // Start only raises the consent request here; the method returns without answering it, so
        // each test chooses the answer.
        tap(screen.findViewById(R.id.start));
        return screen;
    }

    /** The user answers the screen capture consent screen that the app opened. */
    private static void consent(Activity screen, boolean agree) {
        // The consent request must be the next activity started for a result and must target the
        // system UI package; agreeing sends RESULT_OK with an empty Intent as data, refusing sends
        // RESULT_CANCELED with null.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.systemui", asked.getComponent().getPackageName());
        shadowOf(screen).receiveResult(asked, agree ? Activity.RESULT_OK : Activity.RESULT_CANCELED, agree ? new Intent() : null);
    }

    private static boolean translatedLine() {
        // True once any line has non-empty text and a translation ending in "] " plus that text,
        // e.g. "[zh-Hans] please call the hotel tonight".
        return StandIn.snapshot(TranslateDataManager.getInstance().getList()).stream()
                .anyMatch(l -> !l.getText().isEmpty() && l.getTranslatedText().endsWith("] " + l.getText()));
    }

    @Test
    public void whatAnotherAppPlaysIsRecognisedTranslatedAndBilled() throws Exception {
        serve(TcCrossService.class);
        LiveVoiceTest.microphoneHears("please call the hotel tonight");
        SuperCrossActivity screen = startSession(R.id.lin_superfine, SuperCrossActivity.class);
        consent(screen, true);
        assertTrue(StandIn.idleUntil(CrossTranslateTest::translatedLine, 20000));
        NewTranslateBean line = TranslateDataManager.getInstance().getList().get(0);
        // Moves the clock on for up to 3000 ms until the first line's recognised and translated
        // text both show on the screen.
        assertTrue(StandIn.clockUntil(() -> StandIn.onScreen(screen).containsAll(java.util.List.of(line.getText(), line.getTranslatedText())), 50, 3000));
        assertTrue(StandIn.idleUntil(() -> user.balance < 10, 10000));
    }

    @Test
    public void highPrecisionWaitsForConsentAndARefusalStartsNothing() throws Exception {
        serve(TcCrossHighService.class);
        LiveVoiceTest.microphoneHears("please call the hotel tonight");
        HighCrossActivity screen = startSession(R.id.lin_high_precision, HighCrossActivity.class);
        consent(screen, false);
        // After a refusal, the media_rejected toast shows; a second later there is still no
        // translated line and no point taken.
        assertEquals(screen.getString(R.string.media_rejected), ShadowToast.getTextOfLatestToast());
        StandIn.pause(1000);
        assertFalse(translatedLine());
        assertEquals(10, user.balance, 0.001);

        // The same screen can be started again, and agreeing this time gives a translated line
        // within 20 seconds.
        tap(screen.findViewById(R.id.start));
        consent(screen, true);
        assertTrue(StandIn.idleUntil(CrossTranslateTest::translatedLine, 20000));
    }
}
