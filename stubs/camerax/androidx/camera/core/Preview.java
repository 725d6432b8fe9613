// Stand-in for CameraX (androidx.camera, not served here): the device camera.
package androidx.camera.core;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
