package com.lp.translate.activity.tc.service;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Keeps this service in the foreground while the microphone is in use.
 */
public abstract class MicrophoneForegroundService extends Service {
    private static final String TAG = "MicrophoneForegroundSvc";

    private boolean microphoneForeground;

    /**
     * Starts microphone foreground mode (until {@link #stopMicrophoneForeground()}).
     * Idempotent while already running.
     *
     * @param activity foreground activity capable of starting this service
     * @return true if the service is running in the foreground
     */
    public final boolean ensureMicrophoneForeground(Activity activity) {
        // Permission is checked before the running flag, so this returns false once RECORD_AUDIO
        // is revoked, even while foreground mode is still on.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (microphoneForeground) {
            return true;
        }
        boolean serviceStarted = false;
        try {
            // Started through the activity so the start comes from a visible app. A null component
            // means no service was found, and nothing needs undoing.
            ComponentName componentName = activity.startService(new Intent(activity, getClass()));
            serviceStarted = componentName != null;
            if (!serviceStarted) {
                return false;
            }
            startNotification();
            microphoneForeground = true;
            return true;
        } catch (SecurityException | IllegalStateException e) {
            Log.w(TAG, "Unable to start " + getClass().getSimpleName() + " in the foreground", e);
            // Only undo a start that succeeded, for example when startNotification threw after
            // startService returned.
            if (serviceStarted) {
                stopSelf();
            }
            return false;
        }
    }

    /**
     * Stops foreground mode and the service.
     */
    protected final void stopMicrophoneForeground() {
        // Does nothing unless foreground mode was entered here, so a service started some other
        // way is not stopped.
        if (microphoneForeground) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            microphoneForeground = false;
            stopSelf();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky: after the process is killed the service is not recreated, and foreground
        // mode has to be entered again through ensureMicrophoneForeground.
        return START_NOT_STICKY;
    }

    /**
     * Builds the notification and calls {@link Service#startForeground(int, android.app.Notification)}.
     */
    protected abstract void startNotification();
}
