// Stand-in for CameraX (androidx.camera, not served here): the device camera.
// Once bound, hands the sensor's frames to the analyzer one at a time, the next only after the
// previous one was closed, about ten a second until unbound.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private Thread feeder;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    synchronized void start() {
        if (feeder != null) {
            return;
        }
        feeder = new Thread(() -> {
            while (bound) {
                try {
                    if (analyzer != null && executor != null) {
                        ImageProxy frame = SensorImage.proxy(SensorImage.capture());
                        Analyzer a = analyzer;
                        executor.execute(() -> a.analyze(frame));
                        while (bound && frame.getImage() != null) {
                            Thread.sleep(20);
                        }
                    }
                    Thread.sleep(100);
                } catch (Exception e) {
                    return;
                }
            }
        }, "camerax-analysis");
        feeder.setDaemon(true);
        feeder.start();
    }

    synchronized void stop() {
        feeder = null;
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
