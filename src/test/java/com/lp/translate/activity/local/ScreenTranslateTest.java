/*
 * Drives screen translation end to end under Robolectric with native graphics. setUp signs in a
 * user and grants the overlay and media projection permissions. It also binds a freshly created
 * ScreenCaptureService to the app and points the screen.source system property at a picture drawn
 * into a temp file. Each test opens a screen translation activity, taps start, accepts the consent
 * request found among the activities started for result, taps the floating logo and waits for the
 * TagFloat overlay. open, consentAsked, consent and floating are the shared steps. tearDown
 * destroys the service, dismisses both floats and clears the property so that no test sees
 * another's state.
 */
package com.lp.translate.activity.local;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.base.MyApplication;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.service.ScreenCaptureService;
import com.lp.translate.service.ScreenshotService;
import com.lp.translate.utils.SpUtils;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

import standin.StandInServer;

/**
 * Screen translation: the floating logo captures the screen (the MediaProjection stand-in
 * mirrors the picture named by screen.source), which VIP mode has translated by the server and free
 * mode reads and translates on the device. Pictures are drawn for real (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTranslateTest {
    /**
     * Signed in before each test. Tests credit it through StandIn.backOffice by its id and read
     * its balance field back to see a charge.
     */
    private StandInServer.User user;
    /**
     * Created in setUp and destroyed in tearDown; its binder is what a bind to
     * ScreenCaptureService hands the app.
     */
    private ServiceController<ScreenCaptureService> service;

    @Before
    public void setUp() throws Exception {
        user = StandIn.signedInUser(StandIn.server());
        MyApplication app = MyApplication.getInstance();
        // Granted on the application shadow before any activity is built, so every screen created
        // later in the test already holds both permissions.
        shadowOf(app).grantPermissions("android.permission.SYSTEM_ALERT_WINDOW", "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION");
        // the system binds the screen to the capture service
        service = Robolectric.buildService(ScreenCaptureService.class).create();
        // Robolectric binds no service by itself: registering the created service's binder under
        // this component is what lets the app's bindService reach it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScreenCaptureService.class), service.get().onBind(null));
        // The phone's screen is drawn into a fresh temp PNG, and its path is published through
        // screen.source; tearDown clears the property again.
        System.setProperty("screen.source", screen(File.createTempFile("screen", ".png")).getPath());
    }

    @After
    public void tearDown() {
        service.destroy();
        EasyFloat.dismiss("ScreenFloat");
        EasyFloat.dismiss("TagFloat");
        System.clearProperty("screen.source");
    }

    /** The phone's screen: another app showing "Good morning". */
    private static File screen(File file) throws Exception {
        DisplayMetrics metrics = MyApplication.getInstance().getResources().getDisplayMetrics();
        // The picture is sized to the display's widthPixels and heightPixels, so the VIP test can
        // compare the returned bitmap width with the display width; the last three numbers are
        // passed to PictureTranslateTest.goodMorning as they stand.
        return PictureTranslateTest.goodMorning(file, metrics.widthPixels, metrics.heightPixels, 36, 20, 120);
    }

    /** The screen translation tile of the functions tab, once the home screen has the account. */
    private static ScreenActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The functions tab is tapped only once IS_SUCCESS_USER is true, that is once the home
        // screen has stored the signed-in account.
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.IS_SUCCESS_USER, false), 3000));
        // Item 0 of function_recycle is the tile the following StandIn.follow expects to lead to
        // ScreenActivity.
        StandIn.tap(main.findViewById(R.id.function_recycle), 0);
        return StandIn.follow(main, ScreenActivity.class);
    }

    /** The screen capture consent screen the app opened since the last look, if any. */
    private static Intent consentAsked(Activity screen) {
        // Each getNextStartedActivityForResult call removes one entry from the queue, so this loop
        // consumes everything started since the last look and discards entries that are not the
        // consent screen. A second call right after returns null.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if ("com.android.systemui".equals(started.intent.getComponent().getPackageName())) return started.intent;
        }
        return null;
    }

    /** The user agrees on the screen capture consent screen, and the floating logo shows. */
    private static void consent(Activity screen) {
        // A one-element array lets the lambda keep the intent it found, since a captured local
        // must stay effectively final.
        Intent[] asked = {null};
        assertTrue(StandIn.idleUntil(() -> (asked[0] = consentAsked(screen)) != null, 3000));
        // The consent answer is RESULT_OK with an empty Intent, delivered against the very intent
        // the app started.
        shadowOf(screen).receiveResult(asked[0], Activity.RESULT_OK, new Intent());
        assertTrue(StandIn.idleUntil(() -> EasyFloat.isShow("ScreenFloat"), 3000));
    }

    /** The floating window (an overlay of the window manager) that holds this view. */
    private static View floating(Activity screen, int id) {
        // Floating windows are not part of the activity's view tree, so every root view the window
        // manager holds is searched, and the first one holding the id wins.
        for (View v : ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(screen.getWindowManager())).getViews()) {
            if (v.findViewById(id) != null) return v.findViewById(id);
        }
        return null;
    }

    @Test
    public void vipModeNeedsBalanceThenHasTheCapturedScreenTranslatedByTheServer() {
        ScreenActivity screen = open();
        // With no balance credited yet, start must show the balance_tips dialog and must not reach
        // the consent request.
        tap(screen.findViewById(R.id.start));
        // no balance: the balance tips, and no capture
        String tips = screen.getString(R.string.balance_tips);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && StandIn.texts(d.getWindow().getDecorView()).contains(tips)));
        // Null here means that no com.android.systemui intent was started, and the call also
        // empties the queue before the second start.
        assertNull(consentAsked(screen));

        // Ten points are credited on the server. A newly built MainActivity then refreshes the
        // stored BALANCE, and start is tapped again only once that value is above zero.
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        tap(screen.findViewById(R.id.start));
        consent(screen);
        tap(floating(screen, R.id.ig_logo));
        // the server's picture of the screen with its lines translated (it sends none for a screen without text)
        assertTrue(StandIn.idleUntil(() -> EasyFloat.isShow("TagFloat"), 20000));
        View overlay = floating(screen, R.id.fra);
        ImageView shown = null;
        // The last ImageView child of the fra overlay is taken as the shown picture. Its bitmap
        // must be as wide as the display, so the whole screen came back.
        for (int i = 0; i < ((android.view.ViewGroup) overlay).getChildCount(); i++) {
            if (((android.view.ViewGroup) overlay).getChildAt(i) instanceof ImageView) shown = (ImageView) ((android.view.ViewGroup) overlay).getChildAt(i);
        }
        assertNotNull(shown);
        assertEquals(MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels,
                ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void anOlderScreenTranslationCapturesTheScreenItWasGranted() {
        // The balance is readied the same way as in the VIP test, but this older activity binds
        // ScreenshotService in place of ScreenCaptureService.
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        MyApplication app = MyApplication.getInstance();
        ServiceController<ScreenshotService> shots = Robolectric.buildService(ScreenshotService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScreenshotService.class), shots.get().onBind(null));
        // reached through its manifest entry
        Activity screen = Robolectric.buildActivity(com.lp.translate.activity.function.ScreenImageTranslateActivity.class).setup().get();
        tap(screen.findViewById(R.id.start));
        consent(screen);
        tap(floating(screen, R.id.ig_logo));
        assertTrue(StandIn.idleUntil(() -> EasyFloat.isShow("TagFloat"), 20000));
        // Only this test creates ScreenshotService, so it destroys the service here; tearDown
        // covers the capture service alone.
        shots.destroy();
    }

    @Test
    public void freeModeReadsTheCapturedScreenOnTheDeviceTranslatesItAndChargesTheUse() {
        StandIn.backOffice("balance", "user", user.id, "points", 10);
        // a fresh install has only the English model
        com.google.mlkit.common.model.RemoteModelManager.getInstance()
                .deleteDownloadedModel(new com.google.mlkit.nl.translate.TranslateRemoteModel.Builder("zh").build());
        ScreenActivity screen = open();
        // tv_free switches to on-device mode. The first start has no Chinese model and
        // PictureTranslateTest.downloadModel fetches it, so only the second start goes on to
        // consent.
        tap(screen.findViewById(R.id.tv_free));
        tap(screen.findViewById(R.id.start));
        PictureTranslateTest.downloadModel(screen);
        tap(screen.findViewById(R.id.start));
        consent(screen);
        tap(floating(screen, R.id.ig_logo));
        assertTrue(StandIn.idleUntil(() -> EasyFloat.isShow("TagFloat") && StandIn.texts(floating(screen, R.id.fra)).stream()
                .anyMatch(t -> t.contains("Good morning") && t.contains("zh")), 20000));
        // The use is charged on the server: the user's balance must drop below the 10 points
        // credited at the start.
        assertTrue(StandIn.idleUntil(() -> user.balance < 10, 3000));
    }
}
