// Stand-in for CameraX (androidx.camera, not served here): the device camera.
// A capture takes the stand-in sensor's frame (SensorImage): into a file, or as a JPEG ImageProxy.
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    private int flashMode = FLASH_MODE_OFF;
    private int targetRotation;

    /**
     * This is only stored, and captures here never use the flash mode, unlike CameraX.
     */
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    /**
     * This is only stored, and the captured image is never rotated to match it.
     */
    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        new Thread(() -> {
            try {
                byte[] jpeg = checkBound();
                try (FileOutputStream out = new FileOutputStream(options.file)) {
                    out.write(jpeg);
                }
                executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file))));
            } catch (Exception e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, e.getMessage(), e)));
            }
        }).start();
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        new Thread(() -> {
            try {
                ImageProxy proxy = SensorImage.proxy(checkBound());
                executor.execute(() -> callback.onCaptureSuccess(proxy));
            } catch (Exception e) {
                executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_CAPTURE_FAILED, e.getMessage(), e)));
            }
        }).start();
    }

    private byte[] checkBound() throws Exception {
        if (!bound) {
            throw new IllegalStateException("Not bound to a valid Camera");
        }
        return SensorImage.capture();
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
