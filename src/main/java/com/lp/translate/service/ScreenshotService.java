/*
 * Runs as a foreground service that mirrors the display into an ImageReader through a virtual
 * display, using the result of the screen-capture consent screen. onCreate puts the service in the
 * foreground before a bound client can call initMediaProjection, and getBitmap then reads the
 * newest frame on demand. The projection, the virtual display and the reader are shared state, and
 * stopCapture releases them together, both before a new start and in onDestroy.
 */
package com.lp.translate.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import com.lp.translate.R;

import java.nio.ByteBuffer;

/**
 * Foreground service that mirrors the screen into an image reader once the user granted screen
 * capture, so a screen can take a picture of whatever app is in front.
 */
public class ScreenshotService extends Service {
    private static final String CHANNEL_ID = "screen_capture";
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;
    private int rowPadding;

    public class ScreenshotBinder extends Binder {
        public ScreenshotService getScreenshotService() {
            return ScreenshotService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ScreenshotBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager nm = getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.icon_logo)
                .build();
        // From Android Q the foreground type must be declared, and media projection needs this
        // type. Older versions take no type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    /**
     * Starts mirroring with the user's consent (resultCode and data from the consent screen).
     */
    public void initMediaProjection(MediaProjectionManager manager, int resultCode, Intent data, boolean isVertical, Context context) {
        // Releases any earlier capture first, so a second call does not leave an old display and
        // reader running.
        stopCapture();
        mediaProjection = manager.getMediaProjection(resultCode, data);
        // A null projection leaves everything released, and getBitmap then returns null.
        if (mediaProjection == null) return;
        // An empty callback is registered before createVirtualDisplay, because newer Android
        // versions require this of a projection.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, null);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height come from the shorter and longer sides of the display, so isVertical
        // sets the orientation, not the current metrics. For example, metrics of 2400x1080 with
        // isVertical true give 1080 wide and 2400 high.
        int width = isVertical ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
        int height = isVertical ? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        virtualDisplay = mediaProjection.createVirtualDisplay("screen_capture", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
    }

    /**
     * The latest mirrored frame, or null when none is there yet.
     */
    public Bitmap getBitmap() {
        if (imageReader == null) return null;
        // try-with-resources closes the Image and returns its slot to the reader. Without this,
        // both slots fill and no new frame arrives.
        try (Image image = imageReader.acquireLatestImage()) {
            if (image == null) return null;
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int pixelStride = plane.getPixelStride();
            // Rows can be longer than the visible width. For 1080 pixels with a pixel stride of 4
            // and a row stride of 4352, rowPadding is 32 bytes.
            rowPadding = plane.getRowStride() - pixelStride * image.getWidth();
            // The bitmap is widened by rowPadding / pixelStride pixels (8 in that example), so its
            // layout matches the buffer for copyPixelsFromBuffer. The crop below then drops the
            // extra columns.
            Bitmap padded = Bitmap.createBitmap(image.getWidth() + rowPadding / pixelStride, image.getHeight(), Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(buffer);
            return Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
        }
    }

    /**
     * The padding at the end of each row of the last frame, in bytes.
     */
    public int getRowPadding() {
        return rowPadding;
    }

    public void stopCapture() {
        if (virtualDisplay != null) virtualDisplay.release();
        if (imageReader != null) imageReader.close();
        if (mediaProjection != null) mediaProjection.stop();
        virtualDisplay = null;
        imageReader = null;
        mediaProjection = null;
    }

    @Override
    public void onDestroy() {
        stopCapture();
        super.onDestroy();
    }
}
