/*
 * Wraps ScreenshotService in a narrower interface. Its binder returns this subclass,
 * initMediaAndStart takes the capture orientation from the current configuration, and takeShot
 * hands back the latest frame.
 */
package com.lp.translate.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;

/**
 * The screen mirror of ScreenActivity, under the names that screen uses.
 */
public class ScreenCaptureService extends ScreenshotService {

    public class ScreenBinder extends ScreenshotBinder {
        public ScreenCaptureService getService() {
            return ScreenCaptureService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ScreenBinder();
    }

    public void initMediaAndStart(int resultCode, Intent data) {
        // Any orientation other than landscape, including an undefined one, is treated as
        // vertical.
        initMediaProjection((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE), resultCode, data,
                getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE, this);
    }

    public Bitmap takeShot() {
        return getBitmap();
    }
}
