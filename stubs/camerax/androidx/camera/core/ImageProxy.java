// Stand-in for CameraX (androidx.camera, not served here): the device camera.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    int getFormat();

    @Override
    void close();
}
