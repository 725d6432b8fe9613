// Stand-in for CameraX (androidx.camera, not served here): the device camera.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * Only two of CameraX's error codes exist here; CameraX defines others, such as ERROR_UNKNOWN.
     */
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
