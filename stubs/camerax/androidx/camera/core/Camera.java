// Stand-in for CameraX (androidx.camera, not served here): the device camera.
package androidx.camera.core;

public interface Camera {
}
