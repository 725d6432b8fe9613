/*
 * Drives SplashActivity through a first start and a later start. On a first start a consent dialog
 * appears. Disagreeing finishes the splash, stores IS_AGREE false and starts nothing. Agreeing
 * stores true and starts MainActivity, whose three bottom tabs are then checked as visible. When
 * IS_AGREE is already true, no dialog is shown, and the main looper is advanced four seconds so
 * the delayed start of MainActivity can run.
 */
package com.lp.translate.activity.basic;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Consent on first start, and the countdown to the home screen afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        StandIn.server();
        // Clears the dialogs recorded by earlier tests so that consent() looks only at this test's
        // dialogs.
        ShadowDialog.reset();
    }

    /** The consent dialog among those shown (a late answer of an earlier test may show another). */
    private static Dialog consent() {
        // Identifies the consent dialog by its agree button rather than by order. Returns null
        // when none is shown, which the later-start test asserts.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.agree) != null).findFirst().orElse(null);
    }

    @Test
    public void firstStartAsksConsentAndDisagreeLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = consent();
        assertTrue(consent.isShowing());
        // nothing outside the app is set up before consent (the push channels come with UMeng)
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNull(nm.getNotificationChannel("upush_default"));

        tap(consent.findViewById(R.id.disagree));
        assertTrue(splash.isFinishing());
        // The default of true means this passes only if the disagree path actually saved false.
        assertFalse(SpUtils.getValue(SpConstants.IS_AGREE, true));
        // A null here means the splash started no other activity before finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeStoresConsentAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(consent().findViewById(R.id.agree));

        assertTrue(SpUtils.getValue(SpConstants.IS_AGREE, false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds MainActivity from the intent the splash actually sent, so any extras it carries
        // reach the new screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.rb_function).isShown());
        assertTrue(main.findViewById(R.id.rb_record).isShown());
        assertTrue(main.findViewById(R.id.rb_mine).isShown());
    }

    @Test
    public void laterStartSkipsConsentAndCountsDownToHome() {
        SpUtils.saveValue(true, SpConstants.IS_AGREE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(consent());
        // Before the clock moves, the countdown has not yet started anything.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Runs every task posted on the main looper that falls due within four seconds of looper
        // time, which includes the countdown's start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
