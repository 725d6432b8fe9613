// Stand-in for the phone's screen and playback capture (MediaProjection, its virtual display and
// the ImageReader's frame queue behind it, and AudioRecord's playback capture), which Robolectric
// lacks. The consent screen's answer gives a projection when it is RESULT_OK with its data, as the
// phone's does. The projection's virtual display mirrors "the screen": the picture file named by
// the system property screen.source (a try or a test sets it) as the display starts, else a plain
// mid-grey screen, drawn into the display's surface as it starts and every 100 ms while it lives.
// The ImageReader keeps the last frame posted to its surface and hands it on as one RGBA_8888
// plane, in the byte order of this host's bitmaps (as a phone's plane matches its bitmaps). A
// record built for playback capture hears what the other apps play: the sound Robolectric's
// ShadowAudioRecord gives any record (its source, set by a try or a test).
package standin.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ScreenCapture {
    private ScreenCapture() {
    }

    @Implements(MediaProjectionManager.class)
    public static class ShadowProjectionManager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
            if (resultCode != Activity.RESULT_OK || resultData == null) return null;
            return Shadow.newInstanceOf(MediaProjection.class);
        }
    }

    @Implements(MediaProjection.class)
    public static class ShadowProjection {
        private final List<MediaProjection.Callback> callbacks = new ArrayList<>();
        private final List<VirtualDisplay> displays = new ArrayList<>();
        private volatile boolean stopped;

        @Implementation
        protected void registerCallback(MediaProjection.Callback callback, Handler handler) {
            callbacks.add(callback);
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                      Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            VirtualDisplay display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class)
                    .createVirtualDisplay(name, width, height, dpi, surface, flags, callback, handler);
            displays.add(display);
            // "the screen" is read once; its first frame is there as the display starts, the next ones every 100 ms
            String source = System.getProperty("screen.source");
            Bitmap screen = source == null || source.isEmpty() ? null : BitmapFactory.decodeFile(source);
            mirror(surface, screen, width, height);
            Thread frames = new Thread(() -> {
                try {
                    while (!stopped && display.getToken() != null) {
                        Thread.sleep(100);
                        mirror(surface, screen, width, height);
                    }
                } catch (IllegalStateException | InterruptedException e) {
                    // the surface's reader is closed: nothing shows the mirror any more
                }
            }, "virtual display " + name);
            frames.setDaemon(true);
            frames.start();
            return display;
        }

        private static void mirror(Surface surface, Bitmap screen, int width, int height) {
            Canvas canvas = surface.lockCanvas(null);
            if (screen == null) {
                canvas.drawColor(Color.GRAY);
            } else {
                canvas.drawBitmap(screen, null, new Rect(0, 0, width, height), null);
            }
            surface.unlockCanvasAndPost(canvas);
        }

        @Implementation
        protected void stop() {
            if (stopped) return;
            stopped = true;
            for (VirtualDisplay display : displays) display.release();
            for (MediaProjection.Callback callback : callbacks) callback.onStop();
        }

        /** A screen capture consent covers the other apps' sound too. */
        @Implementation
        protected IMediaProjection getProjection() {
            return (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                    new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                        if (method.getName().equals("canProjectAudio")) return true;
                        throw new UnsupportedOperationException(method.getName());
                    });
        }
    }

    @Implements(ImageReader.class)
    public static class ShadowScreenReader {
        @RealObject
        private ImageReader reader;
        private Surface surface;
        private Bitmap latest;
        private volatile boolean closed;

        @Implementation
        protected Surface nativeGetSurface() {
            if (surface == null) surface = new FrameSurface();
            return surface;
        }

        @Implementation
        protected synchronized Image acquireLatestImage() {
            if (closed) throw new IllegalStateException("ImageReader is closed");
            Bitmap frame = latest;
            latest = null;
            return frame == null ? null : new RgbaImage(frame);
        }

        @Implementation
        protected synchronized void close() {
            closed = true;
            latest = null;
        }

        private class FrameSurface extends Surface {
            private Bitmap drawing;

            @Override
            public Canvas lockCanvas(Rect dirty) {
                if (closed) throw new IllegalStateException("the surface's reader is closed");
                drawing = Bitmap.createBitmap(reader.getWidth(), reader.getHeight(), Bitmap.Config.ARGB_8888);
                return new Canvas(drawing);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                synchronized (ShadowScreenReader.this) {
                    if (!closed) latest = drawing;
                }
            }
        }
    }

    /** A frame as the ImageReader hands it on: RGBA_8888, one plane of tightly packed rows. */
    private static final class RgbaImage extends Image {
        private final Bitmap frame;
        private final long timestamp = System.nanoTime();

        RgbaImage(Bitmap frame) {
            this.frame = frame;
        }

        @Override
        public int getFormat() {
            return PixelFormat.RGBA_8888;
        }

        @Override
        public int getWidth() {
            return frame.getWidth();
        }

        @Override
        public int getHeight() {
            return frame.getHeight();
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            ByteBuffer pixels = ByteBuffer.allocate(frame.getByteCount());
            frame.copyPixelsToBuffer(pixels);
            pixels.rewind();
            return new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return frame.getWidth() * 4;
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return pixels;
                }
            }};
        }

        @Override
        public void close() {
        }
    }

    @Implements(AudioRecord.Builder.class)
    public static class ShadowPlaybackCapture {
        @RealObject
        private AudioRecord.Builder builder;

        @Implementation
        protected AudioRecord buildAudioPlaybackCaptureRecord() {
            AudioFormat format = ReflectionHelpers.getField(builder, "mFormat");
            int bufferSize = ReflectionHelpers.getField(builder, "mBufferSizeInBytes");
            return new AudioRecord.Builder().setAudioFormat(format).setBufferSizeInBytes(bufferSize).build();
        }
    }
}
