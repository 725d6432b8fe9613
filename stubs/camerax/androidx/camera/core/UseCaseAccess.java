// Stand-in for CameraX (androidx.camera, not served here): the device camera.
package androidx.camera.core;

/** Lets the provider in androidx.camera.lifecycle bind and unbind use cases. */
public final class UseCaseAccess {
    private UseCaseAccess() {
    }

    public static void bind(UseCase useCase, boolean bound) {
        useCase.bound = bound;
        if (useCase instanceof ImageAnalysis) {
            if (bound) {
                ((ImageAnalysis) useCase).start();
            } else {
                ((ImageAnalysis) useCase).stop();
            }
        }
    }
}
