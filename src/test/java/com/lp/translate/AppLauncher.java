package com.lp.translate;

import static com.lp.translate.StandIn.tap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lp.translate.activity.basic.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher activity under Robolectric, with the stand-in server, and
 * prints what the first screens show: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        // Calling server() first sets the system properties that hold the server's addresses
        // before any activity is created.
        System.out.println("stand-in server: " + StandIn.server().url());
        StandIn.deviceId();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.pause(500);
        // This expects the splash screen to have shown a dialog during the pause. If none was
        // shown, consent is null and the next line fails.
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== " + splash.getClass().getSimpleName() + ", dialog: " + StandIn.texts(consent.getWindow().getDecorView()));
        tap(consent.findViewById(R.id.agree));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(intentClass(next), next).setup().get();
        StandIn.pause(2000);
        System.out.println("== " + main.getClass().getSimpleName() + ": " + StandIn.texts(main.getWindow().getDecorView()));
        for (int tab : new int[]{R.id.rb_record, R.id.rb_mine}) {
            tap(main.findViewById(tab));
            StandIn.pause(1000);
            System.out.println("== tab " + main.getResources().getResourceEntryName(tab) + ": "
                    + StandIn.texts(main.getWindow().getDecorView()));
        }
        // Empties the queue of started activities, because each call to getNextStartedActivity
        // removes the intent it returns.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            System.out.println("== also opened: " + i.getComponent().getShortClassName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            // The intent names its target class, which must be an Activity on the test classpath.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
